/*
 * An empty class with no fields or methods.
 */
package com.talvetra.downloader.bean;

public class DownloadConstant {
}
