package app.async

import app.report.adapter.MultiTypeReportAdapter
import app.report.adapter2.MenuViewHolder

/**
 * One step of the icon rotation of a report menu row (MultiTypeReportAdapter type 6) whose item
 * has several icons: shows the next icon (after the last one the first again) and posts itself
 * on the holder's handler to run again 2000 ms later, the same interval as the first step the
 * adapter posts. It stops once the holder no longer shows a row of adapter or a newer rotation
 * has replaced it on the holder; the adapter also removes it when the row is recycled. kind is the tag the adapter passes (5, the menu rows).
 */
class ImageRotationRunnable(
    @JvmField val holder: MenuViewHolder,
    @JvmField val icons: Array<Int>,
    @JvmField val adapter: MultiTypeReportAdapter,
    @JvmField val kind: Int,
) : Runnable {

    override fun run() {
        if (holder.bindingAdapter !== adapter || holder.rotationRunnable !== this || icons.isEmpty()) {
            return
        }
        holder.iconIndex = (holder.iconIndex + 1) % icons.size
        holder.binding.imgIcon.setImageResource(icons[holder.iconIndex])
        holder.handler.postDelayed(this, 2000L)
    }
}
