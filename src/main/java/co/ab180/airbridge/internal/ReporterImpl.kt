/*
 * Forwards error-level log messages to the repository on a dedicated coroutine runner, and flushes
 * them when report is called. Each forwarded message is filtered by the config flag, the priority
 * and the closed flag. Closing sets that flag and cancels the runner, so later messages are
 * dropped rather than queued.
 */
package co.ab180.airbridge.internal

import android.util.Log
import co.ab180.airbridge.AirbridgeConfig
import co.ab180.airbridge.internal.coroutine.CoroutineRunner
import co.ab180.dependencies.org.koin.java.KoinJavaComponent.inject
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job

class ReporterImpl : Reporter {
    private val config by inject<AirbridgeConfig>(AirbridgeConfig::class.java)
    private val repository by inject<DataRepository>(DataRepository::class.java)
    private val closed = AtomicBoolean()
    private val runner = CoroutineRunner("report-runner")

    override val interceptor: Logger.Interceptor = object : Logger.Interceptor() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            if (!config.isErrorLogCollectionEnabled()) return
            // Only ERROR and higher priorities pass, since Log.ERROR is 6 and ASSERT is 7, while
            // WARN is 5 and is rejected.
            if (priority < Log.ERROR) return
            if (closed.get()) {
                return
            }

            runner.run {
                repository.log(priority, tag, message, t)
            }
        }
    }

    /**
     * The closed flag is set before cancelling so the interceptor stops scheduling new work on a
     * runner that is being torn down.
     */
    override fun close() {
        closed.set(true)
        runner.cancel()
    }

    /**
     * The returned Job lets callers wait for the flush to finish.
     */
    override fun report(): Job = runner.run {
        repository.flush()
    }
}
