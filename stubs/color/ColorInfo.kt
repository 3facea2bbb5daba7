// Stand-in for ExoPlayer's ColorInfo, as b_2 names it (a format's colour space; read from a bundle
// as a Parcelable there).
package color

open class ColorInfo
