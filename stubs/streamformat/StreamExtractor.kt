// Stand-in for one of ExoPlayer's container extractors, as the lambda groups name it; flags are its
// extractor flags.
package streamformat

import extractor.Extractor

class StreamExtractor(@JvmField val flags: Int) : Extractor
