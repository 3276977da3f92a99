package com.galravan.codedlib;

public final class R {
}
