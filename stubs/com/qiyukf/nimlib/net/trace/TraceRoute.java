// Stand-in for Qiyu's TraceRoute: the network route tracer (no trace runs here).
package com.qiyukf.nimlib.net.trace;

public class TraceRoute {
}
