package com.galravan.libcurl;

public final class R {
}
