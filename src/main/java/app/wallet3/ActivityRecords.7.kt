package app.wallet3

import java.util.concurrent.atomic.AtomicLong
import session.SessionSource

// ActivityRecords covers reviewing a prepared native launch and opening the form for the chosen tool.
// fail, createReview, rememberForm, verifyWorkspaceVersion and wasHandoffAttempted are declared
// with the rest of this class.
class ActivityRecords(
    private val session: SessionSource,
    private val liquidity: LiquidityFlow,
    private val transfers: TransferFlow,
    private val launches: LaunchFlow,
) {
    private val lock = Any()
    private val workspaceVersion = AtomicLong()
    private val formTools = LinkedHashMap<String, ToolKind>()

    suspend fun reviewLaunch(launch: PreparedNativeLaunch): Review {
        val text = LaunchReviewText(launch)
        val chain = launch.binding.chain
        val title = "Review ${chain.network.label} launch"
        val legs = launch.summaries
        val note = "This confirms only this network's token creation and developer buy."
        // Only a prepared, unexpired launch whose leg was never handed off can still be confirmed.
        val canConfirm = launch.state == "prepared" &&
            launch.expiresAtMillis > System.currentTimeMillis() &&
            !wasHandoffAttempted(launch.subject, "launch-leg-" + chain.id, launch.draftId)
        return createReview(text, title, legs, note, canConfirm = canConfirm)
    }

    suspend fun openTool(tool: ToolKind, network: Network, wallets: List<String>): NativeForm {
        // Version and subject are read before any suspending call, so the check after the form
        // opens compares against the state at the start.
        val version = workspaceVersion.get()
        val subject = session.current().subjectId
        // Dispatch goes by ToolKind ordinal, so reordering that enum changes which flow opens.
        val form = when (tool.ordinal) {
            2 -> {
                launches.refresh()
                // toList copies the caller's list, so later changes to it do not reach the launch
                // flow.
                launches.wallets = wallets.toList()
                launches.openForm(emptyList(), network)
            }
            3 -> {
                if (network == Network.Near) {
                    liquidity.prepareNear()
                }
                liquidity.openForm(network, wallets)
            }
            4 -> transfers.openForm(network, wallets)
            else -> fail("Choose launch, liquidity or transfers.")
        }
        verifyWorkspaceVersion(subject, version)
        // The form's tool and the remembered form change together for anything else holding this
        // lock.
        synchronized(lock) {
            formTools[form.id] = tool
            rememberForm(form)
        }
        return form
    }
}
