// Stand-in for LINE SDK's LineApiClient: calls to the LINE API (none are made here).
package com.linecorp.linesdk.api;

public interface LineApiClient {
}
