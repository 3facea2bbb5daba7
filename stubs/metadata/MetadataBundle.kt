// Stand-in for ExoPlayer's Metadata (timed metadata entries), as the listener callbacks carry it.
package metadata

class MetadataBundle
