/*
 * Runs one suspend task when launched, chosen by kind, with receiver cast to the type that kind
 * expects, so a mismatched pair fails with ClassCastException. invoke starts run directly on the
 * caller's continuation without going through a dispatcher. Depending on the kind, a branch
 * returns an awaited value, collects a flow into a ResultHandler, or updates activity or dialog
 * state. Branches that return nothing yield Unit.
 */
package app.async

import android.graphics.Bitmap
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.work.CoroutineWorker
import androidx.room.InvalidationTracker as DatePickerCallback
import androidx.room.InvalidationTracker as ReadJob
import app.math.ProgressDialogs
import com.vallatec.R
import com.vallatec.activity.DTHActivity
import com.vallatec.activity.KYCActivity
import com.vallatec.activity.MNPCheckActivity
import com.vallatec.activity.PostpaidActivity
import com.vallatec.activity.Prepaid
import com.vallatec.activity.TopupReqActivity
import com.vallatec.activity.UtilityBillActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import payment.PaymentHolder
import app.ui2.ReceiptDialog
import app.ui2.ReceiptRenderer
import settings.ViewModelHolder
import ui.handlers.ResultHandler

// Runs one of several suspend tasks against [receiver], chosen by [kind].
public class LoadCoroutine(
	public val receiver: Any,
	public val kind: Int,
) : Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<*>, Any?> {
	/**
	 * The form the Java callers hand to BuildersKt.launch: (receiver, completion, kind). The
	 * completion is always null there and is not kept.
	 */
	public constructor(receiver: Any, completion: kotlin.coroutines.Continuation<*>?, kind: Int) : this(receiver, kind)

	/** Runs [run] as the launched block; returns COROUTINE_SUSPENDED while it is suspended. */
	@Suppress("UNCHECKED_CAST")
	override fun invoke(scope: kotlinx.coroutines.CoroutineScope, completion: kotlin.coroutines.Continuation<*>): Any? =
		(this::run).startCoroutineUninterceptedOrReturn(completion as kotlin.coroutines.Continuation<Any?>)

	/**
	 * The result is the value from kinds 2, 10 and 11, and Unit for every other kind; collect
	 * branches return only once their flow completes.
	 */
	public suspend fun run(): Any? {
		when (kind) {
			0 -> (receiver as DatePickerCallback).refresh()
			1 -> @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") (receiver as ReadJob).sync()
			// If the Deferred failed, await rethrows its exception here.
			2 -> return (receiver as kotlinx.coroutines.Deferred<*>).await()
			3 ->
				(receiver as DTHActivity).repository.queryOperators(receiver.getString(R.string.ser_type_dth))
					.collect(ResultHandler(1, receiver))
			4 ->
				(receiver as KYCActivity).repository.queryAllMembers()
					.collect(ResultHandler(2, receiver))
			5 -> {
				(receiver as MNPCheckActivity).indexWrapper
					.collect(ResultHandler(3, receiver))
			}

			6 ->
				(receiver as PostpaidActivity).repository.queryOperators(receiver.getString(R.string.ser_type_postpaid))
					.collect(ResultHandler(7, receiver))

			7 ->
				(receiver as Prepaid).operatorDao.queryOperators(receiver.getString(R.string.ser_type_prepaid))
					.collect(ResultHandler(8, receiver))
			// Room's createFlow reruns HexFormatter(8) outside a transaction each time the
			// paymentMode table is invalidated.
			8 ->
				androidx.room.coroutines.createFlow(com.vallatec.preference.AppDatabase.migrationsLock.getInstance(receiver as TopupReqActivity), false, arrayOf("paymentMode"), HexFormatter(8))
					.collect(ResultHandler(10, receiver))
			9 ->
				with(receiver as UtilityBillActivity) {
					val operators = this.operators
					// first() takes a single snapshot and throws NoSuchElementException if the
					// flow completes without emitting.
					val serviceData = this.serviceDao.queryOperators(this.serviceType)
						.first()
					// The list is cleared before refilling so it reflects only this query and
					// never accumulates earlier results.
					operators.clear()
					if (serviceData.isNotEmpty()) {
						operators.addAll(serviceData)
					}
					val operatorData = this.operatorData
					if (operators.isNotEmpty()) {
						// The isGooglePlay path stops observing operatorData, hides the selection
						// layout and works only with the operator whose code equals the fixed
						// literal.
						if (this.isGooglePlay) {
							(binding.actionButton as Button).text = "Purchase Voucher"
							operatorData.removeObservers(this)
							(binding.selectionLayout as LinearLayout).visibility = View.GONE
							val filteredOperators = operators.filter {
								it.code == "1000261"
							}
							if (filteredOperators.isNotEmpty()) {
								// If several operators share that code, the first in query order
								// is used.
								this.selectedOperator = filteredOperators[0]
								this.showOperatorInfo()
								this.fetchFieldList()
							} else {
								this.renderFields(
									getString(R.string.no_data_emoji) + " No Service Found",
									false
								)
							}
						} else {
							ProgressDialogs.showProgress(this)
							// The other path shows progress and pushes 0 into operatorData so its
							// observers carry on the flow.
							operatorData.setValue(0)
						}
					} else {
						// With no operators, observation stops so no later update replaces the
						// empty view.
						operatorData.removeObservers(this)
						this.showEmptyView()
					}
				}

			10 -> {
				// Only the first DataStore snapshot is read; if the flow ends without emitting,
				// the result is an empty map.
				return (receiver as ViewModelHolder<*, *>).dataStore
					.data
					.firstOrNull()
					?.asMap() ?: emptyMap<Any?, Any?>()
			}

			11 -> return (receiver as PaymentHolder).delegate.fetch()
			// The bitmap is rendered on Dispatchers.IO, then bound to the view after withContext
			// returns to the caller's context; a non-Bitmap result throws ClassCastException.
			12 -> {
				val view = receiver as ReceiptDialog
				(withContext(Dispatchers.IO) {
					kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { ReceiptRenderer(view, null).invoke(this, it) }
				} as Bitmap)
					.also { bitmap ->
						view.previewBitmap = bitmap
						(view.binding!!.receiptImage as ImageView).setImageBitmap(bitmap)
						// viewReady is set before showReceiptIfReady so that the readiness check
						// sees it.
						view.viewReady = true
						view.showReceiptIfReady()
					}
			}

			else ->
				// The worker's own start block: future is internal to work-runtime.
				@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
				with(receiver as CoroutineWorker) {
					val completer = this.future
					// Catching Throwable also routes CancellationException into the future rather
					// than letting it propagate.
					try {
						completer.set(this.doWork())
					} catch (throwable: Throwable) {
						completer.setException(throwable)
					}
				}
		}
		return Unit
	}
}
