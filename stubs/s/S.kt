// Stand-in for a callback type e_2 and f_2 implement (obfuscated; its method is not known, so it
// declares none).
package s

interface a_2
