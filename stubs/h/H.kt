// Stand-in for a listener type e_2 and f_2 only cast to and null-check (obfuscated; origin unclear).
package h

interface a_2
