/*
 * Defers a fixed set of actions as one Runnable. The constructor captures three untyped arguments
 * and an integer kind, and run() later casts those arguments to the types that kind expects and
 * performs the action. Kinds 0 to 5 and the fallback branch do their work inline: socket dispatch
 * state, an output stream, emoji font loading, a method channel, view and fragment transitions,
 * and a presenter's queue tracker. The class holds no state of its own beyond the four constructor
 * fields.
 */
package app.task

import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback

import androidx.fragment.app.Effect
import androidx.fragment.app.Operation
import androidx.fragment.app.TransitionInfo

import bridge.ChannelHost

import collect.ItemList
import collect.ListBuilder

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.LoadBundleTask
import com.google.firebase.firestore.bundle.BundleReader
import com.google.firebase.firestore.core.AsyncEventListener
import com.google.firebase.firestore.core.FirestoreClient
import com.google.firebase.firestore.util.AsyncQueue

import emoji.Callback
import emoji.EmojiLoader

import font.FontProvider

import io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthUser
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin
import io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin
import io.flutter.plugins.firebase.firestore.FlutterFirebaseFirestorePlugin
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin

import java.io.OutputStream
import java.util.HashMap
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.Semaphore
import java.util.concurrent.ThreadPoolExecutor

import presenter.PresenterHolder

import sink.SinkImpl

import track.QueueTracker

/** Runs one of several deferred actions, selected by [kind], on the three captured arguments. */
class DispatchTask(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : Runnable {

    /**
     * Arguments are not validated before the casts. A value of the wrong class, or null where a
     * branch casts to a non-null type, makes run() throw, except for the stream cast in kind 1,
     * which sits inside a try. The suppression covers the generic casts, which erasure checks only
     * against the raw class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Branches are listed out of numeric order. Any kind without its own branch, such as a
        // negative value or one above 20, runs the else branch at the end.
        when (kind) {
            // Kinds 6 to 20 pass their three arguments, in order, to a static helper
            // of the named class.
            7 -> {
                val eventListener = first as AsyncEventListener<Any?>?
                val param = second
                val exception = third as FirebaseFirestoreException?
                AsyncEventListener.a(eventListener, param, exception)
            }
            0 -> {
                val elySocket = first as ElySocket
                val responseText = second as String?
                val response = third as Response
                // Kind 0 stores the response text on the dispatcher before the result is examined,
                // so the text is set even when the result is null.
                val dispatcher = elySocket.context.dispatcher
                val manager = dispatcher.manager
                dispatcher.responseText = responseText
                val any = response.result()
                // A null result leaves the cache and the dirty flag untouched, but refresh() below
                // still runs. A non-null result is stored under response.id() and marks the
                // manager dirty before the refresh.
                if (any != null) {
                    manager.registry.cache.entries[response.id()] = any
                    manager.dirty = true
                }
                manager.refresh()
            }
            8 -> {
                val fc = first as FirestoreClient?
                val bundleReader = second as BundleReader?
                val task = third as LoadBundleTask?
                FirestoreClient.c(fc, bundleReader, task)
            }
            9 -> {
                val fc = first as FirestoreClient?
                val options = second as List<Nothing>?
                val task = third as TaskCompletionSource<Void>?
                FirestoreClient.e(fc, options, task)
            }
            10 -> {
                val fc = first as FirestoreClient?
                val localName = second as String?
                val task = third as TaskCompletionSource<Void>?
                FirestoreClient.i(fc, localName, task)
            }
            11 -> {
                val runnable = first as Runnable?
                val errors = second as Array<Throwable?>?
                val semaphore = third as Semaphore?
                AsyncQueue.b(runnable, errors, semaphore)
            }
            12 -> {
                val callable = first as Callable<Any?>?
                val executor = second as Executor?
                val task = third as TaskCompletionSource<Any?>?
                AsyncQueue.c(callable, executor, task)
            }
            1 -> {
                // Kind 1 guards only the cast of map.output and the write. A failure there, such
                // as null bytes or an output that is not an OutputStream, is caught and dropped,
                // so the bytes are simply not written.
                val map = first as StreamToWriterMap
                val bytes = second as ByteArray?
                try {
                    val stream = map.output as OutputStream
                    stream.write(bytes)
                } catch (e: Exception) {
                }
            }
            2 -> {
                val loader = first as EmojiLoader
                val callback = second as MetadataRepoLoaderCallback
                val executor = third as ThreadPoolExecutor
                try {
                    // Kind 2 sends every failure from here on, including the missing-config case
                    // thrown below, to the catch, which reports it to the callback and shuts the
                    // executor down.
                    val config = FontProvider.createConfig(loader.context)
                    if (config == null) {
                        // The missing provider is thrown rather than returned, so it follows the
                        // same failure path as any other error.
                        throw RuntimeException(
                            "EmojiCompat font provider not available on this device.",
                        )
                    }

                    val metadataLoader = config.metadataLoader
                    // The executor is assigned while holding the loader's lock and before load()
                    // starts, so the load sees this executor.
                    synchronized(metadataLoader.lock) { metadataLoader.executor = executor }
                    metadataLoader.load(Callback(callback, executor))
                } catch (e: Throwable) {
                    // The callback learns of the failure before shutdown. shutdown() lets already
                    // queued tasks finish but refuses new ones, and this branch shuts the executor
                    // down only on failure.
                    callback.onFailed(e)
                    executor.shutdown()
                }
            }
            3 -> {
                val host = first as ChannelHost
                val method = second as String
                val arguments = third as HashMap<*, *>?
                val channel = host.channel
                // Kind 3 reads the channel once into a local, so the null check and the call use
                // the same value. When it is null the call is dropped and only a debug line naming
                // the method is logged. Null arguments are passed through as they are.
                if (channel != null) {
                    channel.invokeMethod(method, arguments)
                } else {
                    host.log(
                        Log.DEBUG,
                        "invokeMethodUIThread: tried to call method on closed channel: $method",
                    )
                }
            }
            4 -> {
                val container = first as ViewGroup
                val child = second as View?
                val effect = third as Effect
                // Kind 4 ends the child's view transition before completing the effect's
                // operation, so completion is signalled only after endViewTransition has returned.
                container.endViewTransition(child)
                effect.operation.completer.complete(effect)
            }
            5 -> {
                val inOperation = first as Operation
                val outOperation = second as Operation
                val inIsPop = third as TransitionInfo
                val inFragment = inOperation.fragment
                val outFragment = outOperation.fragment
                // On a pop, kind 5 asks the outgoing operation's fragment for its enter transition
                // callback; otherwise it asks the incoming one. For example, isPop true picks
                // outFragment.
                val isBack = inIsPop.isPop
                if (isBack) {
                    outFragment.getEnterTransitionCallback()
                } else {
                    inFragment.getEnterTransitionCallback()
                }
            }
            6 -> {
                val core = first as CrashlyticsCore?
                val throwable = second as Throwable?
                val values = third as Map<String, String>?
                CrashlyticsCore.i(core, throwable, values)
            }
            13 -> {
                val self = first as FlutterFirebaseAnalyticsPlugin?
                val eventName = second as String?
                val taskCompletionSource = third as TaskCompletionSource<Void?>?
                FlutterFirebaseAnalyticsPlugin.v(self, eventName, taskCompletionSource)
            }
            14 -> {
                val app = first as GeneratedAndroidFirebaseAuth.AuthPigeonFirebaseApp?
                val result = second as GeneratedAndroidFirebaseAuth.Result<Any?>?
                val isAnonymous = third as Boolean?
                FlutterFirebaseAuthUser.F(app, result, isAnonymous)
            }
            15 -> {
                val self = first as FlutterFirebaseCorePlugin?
                val app = second as FirebaseApp?
                val taskCompletionSource = third as TaskCompletionSource<Void?>?
                FlutterFirebaseCorePlugin.n(self, app, taskCompletionSource)
            }
            16 -> {
                val plugin = first as FlutterFirebaseCrashlyticsPlugin?
                val taskCompletionSource = second as TaskCompletionSource<Void>?
                val firebaseApp = third as FirebaseApp?
                FlutterFirebaseCrashlyticsPlugin.e(
                    plugin,
                    taskCompletionSource,
                    firebaseApp,
                )
            }
            17 -> {
                val pigeonApp = first as GeneratedAndroidFirebaseFirestore.FirestorePigeonFirebaseApp?
                val commands = second as List<Nothing>?
                val result = third as GeneratedAndroidFirebaseFirestore.Result<Void?>?
                FlutterFirebaseFirestorePlugin.H(pigeonApp, commands, result)
            }
            18 -> {
                val pigeonApp = first as GeneratedAndroidFirebaseFirestore.FirestorePigeonFirebaseApp?
                val request = second as GeneratedAndroidFirebaseFirestore.PersistenceCacheIndexManagerRequest?
                val result = third as GeneratedAndroidFirebaseFirestore.Result<Void?>?
                FlutterFirebaseFirestorePlugin.y(pigeonApp, request, result)
            }
            19 -> {
                val pigeonApp = first as GeneratedAndroidFirebaseFirestore.FirestorePigeonFirebaseApp?
                val request = second as String?
                val result = third as GeneratedAndroidFirebaseFirestore.Result<String>?
                FlutterFirebaseFirestorePlugin.L(pigeonApp, request, result)
            }
            20 -> {
                val plugin = first as FlutterFirebaseMessagingPlugin?
                val message = second as Map<String?, Any?>?
                val taskCompletionSource = third as TaskCompletionSource<*>?
                FlutterFirebaseMessagingPlugin.p(plugin, message, taskCompletionSource)
            }
            else -> {
                val holder = first as PresenterHolder
                val builder = second as ListBuilder
                val sink = third as SinkImpl?
                val presenter = holder.presenter
                // In the fallback, the builder's output replaces the tracker's items first, so
                // resolve below works on the new list.
                val effects = builder.build()
                val tracker = presenter.tracker
                val source = presenter.source
                tracker.items = ItemList.copyOf(effects)
                // head and tail change only when the built list has at least one element; an empty
                // list leaves both as they were. The first element must be a SinkImpl or null, or
                // the cast fails. Example: three built elements give head = element 0 and tail =
                // sink.
                if (effects.isNotEmpty()) {
                    tracker.head = effects[0] as SinkImpl?
                    tracker.tail = sink
                }
                // An existing current is kept. It is resolved from source, items, head and
                // snapshot only when it is null.
                if (tracker.current == null) {
                    tracker.current = QueueTracker.resolve(
                        source,
                        tracker.items,
                        tracker.head,
                        tracker.snapshot,
                    )
                }
                // This runs last, so the update sees items, head, tail and current as set above,
                // together with the source's status at this moment.
                tracker.update(source.status())
            }
        }
    }
}
