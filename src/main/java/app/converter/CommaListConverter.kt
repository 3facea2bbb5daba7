/*
 * Room type converter that splits a string at commas and drops the whitespace around each comma.
 */
package app.converter

import androidx.room.TypeConverter

import java.util.regex.Pattern

class CommaListConverter {

    @TypeConverter
    fun splitByComma(value: String): ArrayList<String> {
        val list = arrayListOf<String>()

        val pattern = Pattern.compile("\\s*,\\s*")
        var index = 0
        val m = pattern.matcher(value)

        if (!m.find()) {
            list.add(value)
        }
        else {
            var matchList: ArrayList<String> = ArrayList<String>(10)

            do {
                // For "a , b,c" the separators " , " and "," yield a and b, and the tail adds c.
                matchList.add(value.subSequence(index, m.start()).toString())
                index = m.end()
            } while (m.find())

            // The text after the last comma is always added, even when it is empty.
            matchList.add(value.subSequence(index, value.length).toString())

            list.addAll(matchList)


        }

        return list
    }
}
