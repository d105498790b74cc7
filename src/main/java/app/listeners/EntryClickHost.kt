package app.listeners

import entries.Entry

/** Owner of a list of entries; its callback hears of every entry click that is not held back. */
interface EntryClickHost {
    val callback: Callback

    fun interface Callback {
        fun onEntryClick(entry: Entry)
    }
}
