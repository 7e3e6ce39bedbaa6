/*
 * Opens a desktop window that shows each command-line argument as a Word in a horizontally
 * scrollable FiberglassRow, drawn by the slot registered for Word.
 */
package ru.prirozo.composites.fiberglass.row

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.window.singleWindowApplication
import ru.prirozo.composites.fiberglass.model.FiberglassItem

class Word(val word: String, override val id: Any) : FiberglassItem

fun main(args: Array<String>) = singleWindowApplication {
    FiberglassRow(
        args.mapIndexed { i, word -> Word(word, i) },
        mapOf(Word::class to { i, item -> BasicText("$i ${(item as Word).word}   ") }),
        scrollState = rememberScrollState(),
    )
}
