// Stand-in for one of ExoPlayer's container extractors, as the lambda groups name it; flags are its
// extractor flags.
package ts

import extractor.Extractor

class TsExtractor(@JvmField val flags: Int) : Extractor
