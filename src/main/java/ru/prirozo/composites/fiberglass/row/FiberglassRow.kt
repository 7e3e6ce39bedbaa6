/*
 * Lays out fiberglass items in one horizontal row and draws each one through a slot composable
 * chosen by the item's runtime class, passing the slot the item's index and the item. A Box takes
 * the caller's modifier and holds a Row. The Row scrolls only when a scroll state is supplied.
 * Each item is wrapped in key, so its composition is tied to the computed key rather than to its
 * position in the list.
 */
package ru.prirozo.composites.fiberglass.row

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.reflect.KClass
import ru.prirozo.composites.fiberglass.model.FiberglassItem

@Composable
public fun FiberglassRow(
    items: List<FiberglassItem>,
    itemSlots: Map<KClass<out FiberglassItem>, @Composable RowScope.(Int, FiberglassItem) -> Unit>,
    modifier: Modifier = Modifier,
    scrollState: ScrollState? = null,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    itemKey: ((index: Int, item: FiberglassItem) -> Any)? = { _, item -> item.id },
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Padding is chained after horizontalScroll, so the content padding sits inside the
        // scrolling area and moves with the items.
        Row(
            modifier = Modifier
                .then(
                    if (scrollState != null) {
                        Modifier.horizontalScroll(scrollState)
                    } else {
                        Modifier
                    },
                )
                .padding(contentPadding),
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = verticalAlignment,
        ) {
            items.forEachIndexed { index, item ->
                // Items without a slot for their class are skipped
                key(itemKey?.invoke(index, item)) {
                    // The lookup matches the exact runtime class, so a subclass without its own
                    // entry does not fall back to its parent's slot.
                    itemSlots[item::class]?.invoke(this, index, item)
                }
            }
        }
    }
}
