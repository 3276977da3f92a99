package com.ralrarix.fep_mlnpm;

public final class R {
}
