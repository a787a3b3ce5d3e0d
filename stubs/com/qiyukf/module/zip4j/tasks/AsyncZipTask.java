// Stand-in for Qiyu's bundled zip4j AsyncZipTask (no archive work runs here).
package com.qiyukf.module.zip4j.tasks;

public abstract class AsyncZipTask<T> {
}
