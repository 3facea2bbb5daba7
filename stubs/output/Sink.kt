// Stand-in for the output type b_2 only null-checks (an ExoPlayer listener type).
package output

interface Sink
