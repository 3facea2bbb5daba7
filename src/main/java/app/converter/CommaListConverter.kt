package app.converter

import androidx.room.TypeConverter

import java.util.regex.Pattern

class CommaListConverter {

    @TypeConverter
    fun splitByComma(value: String): ArrayList<String> {
        val list = arrayListOf<String>()

        val delim = "\\s*,\\s*"
        val pattern = Pattern.compile(delim)
        var index = 0
        val limit = 0
        require(limit >= 0)
        var m = pattern.matcher(value)
        val input = value

        // With no comma, the whole input becomes the single element, so an empty string gives a
        // list holding one empty string.
        if (!m.find()) {
            list.add(input.toString())
        }
        else {
            var matchList: ArrayList<String> = ArrayList<String>(10)

            var m2 = m

            do {
                matchList.add(input.subSequence(index, m2.start()).toString());
                index = m2.end()
            } while ((limit - 1 < 0 || matchList.size != limit - 1) && m.find())

            // The text after the last comma is always added, so "a , b," gives [a, b, ""].
            matchList.add(input.subSequence(index, input.length).toString())

            list.addAll(matchList)


        }

        return list
    }
}
