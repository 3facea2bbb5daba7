// Stand-in for one of ExoPlayer's container extractors, as the lambda groups name it.
package rawformat

import extractor.Extractor

class RawExtractor : Extractor
