// Stand-in for one of ExoPlayer's container extractors, as the lambda groups name it.
package basic

import extractor.Extractor

class BaseExtractor : Extractor
