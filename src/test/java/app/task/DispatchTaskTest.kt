/*
 * Builds a DispatchTask from three arguments and a kind number, runs it on the test thread, then
 * asserts what that kind left on the objects it was given. Each test groups kinds with related
 * targets, and several push observations into seen so that one assertEquals checks the whole
 * order. The tests run under Robolectric, so views, the package manager, the content resolver and
 * Log work without a device.
 */
package app.task

import android.content.pm.ProviderInfo
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback
import androidx.fragment.app.*
import bridge.ChannelHost
import collect.ListBuilder
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.firestore.*
import com.google.firebase.firestore.bundle.BundleReader
import com.google.firebase.firestore.core.*
import emoji.EmojiLoader
import font.FontProvider.Companion.AUTHORITY
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth as Auth
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin
import io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore as Store
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin
import java.io.ByteArrayOutputStream
import java.util.concurrent.*
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import presenter.*
import sink.SinkImpl
import state.Snapshot

/** Each job, through DispatchTask. */
@RunWith(RobolectricTestRunner::class)
class DispatchTaskTest {
    /**
     * JUnit builds a new instance for each test, so these four sources and seen start fresh every
     * time.
     */
    private val tasks = List(4) { TaskCompletionSource<Any?>() }
    /**
     * One exception reused as the thrown or passed failure; Exception keeps identity equality, so
     * assertions match this exact object.
     */
    private val error = FirebaseFirestoreException("x")
    private val seen = ArrayList<Any?>()

    /**
     * Arguments come first and the kind last, as DispatchTask's constructor takes them; run is
     * called directly on the test thread.
     */
    private fun run(kind: Int, a: Any?, b: Any?, c: Any?) = DispatchTask(a, b, c, kind).run()

    @Test
    fun socketAndStream() {
        val socket = ElySocket(SocketContext(Dispatcher()))
        // Kind 0 is expected to put result 7 under id 1 in the manager's results.
        run(0, socket, "a", Response("1", 7))
        // A null result adds no entry, so results stay {1=7}, but the text still becomes b.
        run(0, socket, "b", Response("2", null))
        val out = ByteArrayOutputStream()
        // Kind 1 writes the single byte to out; the null-bytes call below must write nothing,
        // leaving size 1.
        run(1, StreamToWriterMap(out), byteArrayOf(1), null)
        run(1, StreamToWriterMap(out), null, null)
        val manager = socket.context.dispatcher.manager
        assertEquals(listOf(mapOf("1" to 7), "b", 1), listOf(manager.results, manager.text, out.size()))
    }

    @Test
    fun emojiFontLoadsFromTheProviderOnly() {
        // Before any provider is registered, loading must fail with a message starting with this
        // text.
        assertEquals(true, load().error?.message?.startsWith("EmojiCompat font provider"))
        val app = getApplication()
        // Registers a provider under the fonts authority so the package manager can resolve it.
        shadowOf(app.packageManager).addOrUpdateProvider(ProviderInfo().apply { authority = AUTHORITY; packageName = "p"; name = "P" })
        // Serves one byte, 9, at the emoji URI, which the load must return unchanged.
        shadowOf(app.contentResolver).registerInputStream(Uri.parse("content://$AUTHORITY/emoji"), byteArrayOf(9).inputStream())
        assertEquals(9.toByte(), load().bytes?.single())
    }

    private fun load() = MetadataRepoLoaderCallback().also {
        val executor = ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, LinkedBlockingQueue())
        run(2, EmojiLoader(getApplication()), it, executor)
        // Termination within five seconds means Callback shut the executor down after delivering,
        // so bytes or error is already set when read.
        assertEquals(true, executor.awaitTermination(5, TimeUnit.SECONDS))
    }

    @Test
    fun channelCallIsSentOrLoggedWhenClosed() {
        val channel = MethodChannel()
        // Kind 3 is expected to forward the method name and arguments to an open channel
        // unchanged.
        run(3, ChannelHost(channel), "play", hashMapOf(1 to 2))
        // With the channel null the call must only be logged; single also proves the open call
        // logged nothing.
        run(3, ChannelHost(null), "stop", null)
        val log = ShadowLog.getLogsForTag("ChannelHost").single()
        // Level 3 is Log.DEBUG.
        assertEquals(listOf("play" to hashMapOf(1 to 2), 3 to "invokeMethodUIThread: tried to call method on closed channel: stop"), channel.calls + (log.type to log.msg))
    }

    @Test
    fun fragmentTransitions() {
        val parent = FrameLayout(getApplication())
        val child = View(getApplication())
        parent.addView(child)
        // A child removed during a started view transition keeps its parent, so a null parent
        // afterwards shows kind 4 ended that transition; kind 4 must also mark the effect
        // complete.
        parent.startViewTransition(child)
        parent.removeView(child)
        val effect = Effect(Operation(Fragment()))
        run(4, parent, child, effect)
        // Each op's fragment records its name in seen when its enter transition callback is asked
        // for.
        fun op(name: String) = Operation(object : Fragment() { override fun getEnterTransitionCallback() = seen.add(name) })
        // A pop is expected to ask the second operation's fragment and a non-pop the first, so
        // seen gets out, then in.
        run(5, op("in"), op("out"), TransitionInfo(true))
        run(5, op("in"), op("out"), TransitionInfo(false))
        assertEquals(listOf("out", "in", null, true), seen + child.parent + effect.complete)
    }

    @Test
    fun sdkHelpersKeepWhatTheyAreGiven() {
        val (core, client, load) = Triple(CrashlyticsCore(), FirestoreClient(), LoadBundleTask())
        // Kind 6 should record the error with its custom keys as one report on core.
        run(6, core, error, mapOf("k" to "v"))
        // Kind 7 is expected to call the listener once with value 1 and the error.
        run(7, AsyncEventListener<Any?> { value, e -> seen.add(value to e) }, 1, error)
        // Kind 8 should set both the client's bundle and the load task's result to the reader's b.
        run(8, client, BundleReader("b"), load)
        run(9, client, listOf("i"), tasks[0])
        run(10, client, "n", tasks[1])
        // The read-back order here matches the expected list after the listener's pair.
        seen.addAll(listOf(core.reports, load.result, client.bundle, client.indexes, client.name))
        assertEquals(listOf(1 to error, listOf(error to mapOf("k" to "v")), "b", "b", listOf("i"), "n"), seen)
    }

    @Test
    fun queueRunsWorkAndKeepsFailures() {
        val errors = arrayOfNulls<Throwable>(1)
        val semaphore = Semaphore(0)
        // The semaphore starts with no permits, so one permit proves the release happened even
        // though the runnable threw.
        run(11, Runnable { throw error }, errors, semaphore)
        // Executor(Runnable::run) runs work inline, so each source is already complete when run
        // returns.
        run(12, Callable { 5 }, Executor(Runnable::run), tasks[0])
        // A thrown exception must become the task's exception rather than escape run.
        run(12, Callable { throw error }, Executor(Runnable::run), tasks[1])
        assertEquals(listOf(error, 1, 5, error), listOf(errors[0], semaphore.availablePermits(), tasks[0].task.result, tasks[1].task.exception))
    }

    @Test
    fun pluginsKeepWhatTheyAreGivenAndAnswer() {
        val (analytics, core) = FlutterFirebaseAnalyticsPlugin() to FlutterFirebaseCorePlugin()
        val (crashlytics, messaging) = FlutterFirebaseCrashlyticsPlugin() to FlutterFirebaseMessagingPlugin()
        val (app, request) = FirebaseApp() to Store.PersistenceCacheIndexManagerRequest()
        val (authApp, storeApp) = Auth.AuthPigeonFirebaseApp() to Store.FirestorePigeonFirebaseApp()
        // One answer object fits both plugins' Result types and appends each answer to seen in
        // call order.
        val result = object : Store.Result<Any?>, Auth.Result<Any?> { override fun success(result: Any?) { seen.add(result) } }
        run(13, analytics, "e", tasks[0])
        // Kind 14 is expected to set anonymous to true and answer with the app itself, the first
        // value in seen.
        run(14, authApp, result, true)
        run(15, core, app, tasks[1])
        // Kind 16 takes the completion source before the app, unlike kind 15.
        run(16, crashlytics, tasks[2], app)
        // The two void Firestore calls answer null and the call with q answers q, giving null,
        // null, q.
        run(17, storeApp, listOf("c"), result)
        run(18, storeApp, request, result)
        run(19, storeApp, "q", result)
        run(20, messaging, mapOf("m" to 1), tasks[3])
        // The final true requires kinds 13, 15, 16 and 20 each to complete their source.
        seen.addAll(listOf(analytics.events, core.apps, crashlytics.app, messaging.sent, authApp.anonymous, storeApp.calls, tasks.all { it.task.isSuccessful }))
        assertEquals(listOf(authApp, null, null, "q", listOf("e"), listOf(app), app, listOf(mapOf("m" to 1)), true, listOf(listOf("c"), request, "q"), true), seen)
    }

    @Test
    fun trackerFollowsTheQueue() {
        val source = StatusProvider(Snapshot("2"))
        val holder = PresenterHolder(Presenter(source))
        val tracker = holder.presenter.tracker
        val (first, second, tail) = listOf(SinkImpl("1"), SinkImpl("2"), SinkImpl("t"))
        // Kind 21 is expected to load both entries, take first as head, keep tail, and pick second
        // as current because the status names 2.
        run(21, holder, ListBuilder().add(first).add(second), tail)
        seen.addAll(tracker.items!! + listOf(tracker.head, tracker.tail, tracker.current))
        source.current = Snapshot("1")
        // Kind -1 is expected to keep head, tail and current and to store the provider's new
        // status as snapshot.
        run(-1, holder, ListBuilder(), null)
        seen.addAll(listOf(tracker.head, tracker.tail, tracker.current, tracker.snapshot))
        tracker.current = null
        // With current cleared, kind 22 is expected to pick first, whose id matches the stored
        // status 1.
        run(22, holder, ListBuilder(), null)
        assertEquals(listOf(first, second, first, tail, second, first, tail, second, source.current, first), seen + tracker.current)
    }
}
