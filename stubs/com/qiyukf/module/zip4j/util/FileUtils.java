// Stand-in for Qiyu's bundled zip4j FileUtils (no archive work runs here).
package com.qiyukf.module.zip4j.util;

public class FileUtils {
}
