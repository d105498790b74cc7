package connection

import java.util.concurrent.TimeUnit
import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.connection.RealConnectionPool

/**
 * OkHttp's connection pool core with the defaults of ConnectionPool(): at most 5 idle connections,
 * each kept for 5 minutes, cleaned up by [taskRunner].
 */
fun ConnectionPoolCore(taskRunner: TaskRunner): RealConnectionPool =
    RealConnectionPool(taskRunner, 5, 5, TimeUnit.MINUTES)
