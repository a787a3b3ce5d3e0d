package dc

/** Marks a zip's combining function (the welfare page joins its sign-in days and benefits with one). */
interface RxCombiner
