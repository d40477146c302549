// Stand-in for rainbow's ContextColor (com.skydoves.rainbow), which no registry here serves: the
// colour value that ContextColorExtensionKt reads.
package com.skydoves.rainbow

class ContextColor(val color: Int)
