package persistence

import android.content.Context
import java.io.File

/** The preferences file of one of the SDK's stores: variant 0 the auth session, 1 the signer key, 2 the analytics id. */
class DataStoreFileProducer(private val context: Context, private val variant: Int) {
    fun produceFile(): File = File(context.filesDir, "datastore/" + NAMES[variant] + ".preferences_pb")

    private companion object {
        val NAMES = arrayOf("auth_session", "user_signer_key", "client_analytics_id")
    }
}

/** Hands a store's file to the DataStore factory; the kind only tells the three stores' call sites apart. */
class ProduceFileLambda(@Suppress("unused") private val kind: Int, private val producer: DataStoreFileProducer) : () -> File {
    override fun invoke(): File = producer.produceFile()
}
