// Stand-in for one of ExoPlayer's container extractors, as the lambda groups name it; flags are its
// extractor flags.
package containerformat

import extractor.Extractor

class ContainerExtractor(@JvmField val flags: Int) : Extractor
