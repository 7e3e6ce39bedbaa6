/*
 * Checks FiberglassRow under a Compose test rule: items are drawn by the slot for their class, a
 * narrow row scrolls through its ScrollState, and remembered slot state follows the item key, or
 * the position when itemKey is null.
 */
package ru.prirozo.composites.fiberglass.row

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.unit.dp
import org.junit.*
import org.junit.Assert.assertTrue
import ru.prirozo.composites.fiberglass.model.FiberglassItem

class A(override val id: Any) : FiberglassItem
class B(override val id: Any) : FiberglassItem

class FiberglassRowTest {
    @get:Rule val rule = createComposeRule()

    @Test fun slotsByClass() {
        // Word has no slot, so it draws nothing; the slot index is the list position, giving a01
        // and b23.
        rule.setContent { FiberglassRow(listOf(A(1), Word("no slot", 2), B(3)), mapOf(A::class to { i, item -> BasicText("a$i${item.id}") }, B::class to { i, item -> BasicText("b$i${item.id}") })) }
        listOf("a01", "b23").forEach { rule.onNodeWithText(it).assertExists() }
        // Counts all text nodes, so a count of two shows that Word drew nothing.
        rule.onAllNodes(hasText("", substring = true)).assertCountEquals(2)
    }

    @Test fun horizontalScroll() {
        val state = ScrollState(0)
        rule.setContent { FiberglassRow(listOf(A(1)), mapOf(A::class to { _, item -> BasicText("a${item.id}") }), Modifier.width(1.dp), state) }
        // At 1 dp wide the text overflows, so maxValue is positive; a 5 px scroll should move the
        // text left of the root.
        rule.runOnIdle { assertTrue(state.maxValue > 0); state.dispatchRawDelta(5f) }
        assertTrue(rule.onNodeWithText("a1").getUnclippedBoundsInRoot().left < 0.dp)
    }

    @Test fun slotStateByKey() {
        var items by mutableStateOf(listOf(A(1), A(2)))
        rule.setContent {
            FiberglassRow(items, mapOf(A::class to { _, item -> BasicText("k${remember { item.id }}${item.id}") }))
            FiberglassRow(items, mapOf(A::class to { _, item -> BasicText("p${remember { item.id }}${item.id}") }), itemKey = null)
        }
        items = items.reversed()
        // Keyed slots keep their own remembered id (k11), while positional slots keep the
        // remembered value from the old item at that position (p12).
        listOf("k11", "k22", "p12", "p21").forEach { rule.onNodeWithText(it).assertExists() }
    }
}
