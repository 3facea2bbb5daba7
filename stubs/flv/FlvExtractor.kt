// Stand-in for one of ExoPlayer's container extractors, as the lambda groups name it; flags are its
// extractor flags.
package flv

import extractor.Extractor

class FlvExtractor(@JvmField val flags: Int) : Extractor
