package s8

/** The ads SDK's helper for its WebView settings; j0_2.k holds the one instance. */
class f0_2
