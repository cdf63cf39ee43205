@file:JvmName("MarketScreens")

package app.wallet3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.max

// The terminal's own composables: the screen, its pages and the parts the decompiled lambdas call.
// Java callers hand over the composer they hold as the last arguments.

private fun argb(value: Long): Long = Color(value).value.toLong()

@JvmField val textColor: Long = argb(0xFFEAF2F0)
@JvmField val secondaryTextColor: Long = argb(0xFFB8C9C3)
@JvmField val mutedColor: Long = argb(0xFF8FA59D)
@JvmField val accentColor: Long = argb(0xFF3DDC97)
/** The screen background. */
@JvmField val positiveColor: Long = argb(0xFF0C1714)
@JvmField val lossColor: Long = argb(0xFFFF6B6B)
@JvmField val borderColor: Long = argb(0xFF294038)
@JvmField val topBarColor: Long = argb(0xFF14231F)
@JvmField val buyColor: Long = argb(0xFF3DDC97)
@JvmField val sellColor: Long = argb(0xFFFF6B6B)
@JvmField val buttonContentColor: Long = argb(0xFF0C1714)
@JvmField val upColor: Long = buyColor
@JvmField val downColor: Long = sellColor
@JvmField val gridColor: Long = argb(0xFF203630)

@JvmField val colorScheme: L.C_2 = L.C_2(
    darkColorScheme(
        primary = color(accentColor),
        onPrimary = color(buttonContentColor),
        background = color(positiveColor),
        surface = color(topBarColor),
        surfaceVariant = color(gridColor),
        onSurface = color(textColor),
        onSurfaceVariant = color(secondaryTextColor),
        outline = color(borderColor),
        error = color(lossColor),
    ),
)
@JvmField val colors: L.C_2 = colorScheme

private fun color(value: Long) = Color(value.toULong())

/** The composer wrapper the decompiled parts are called with. */
@Composable
private fun wrapped(): O.o_2 = O.o_2.wrap(currentComposer)

/** The root: the shell (drawer, top bar, pages, bottom navigation) in the terminal's theme. */
@Composable
fun TerminalScreen(state: UiState, onAction: functions.ActionHandler) {
    MaterialTheme(colorScheme = colorScheme.scheme) {
        TradeScreenLambda2(state, onAction, 1).h(wrapped(), 0)
    }
}

/** A page that lists its parts in a lazy column, with room at the top and bottom. */
@Composable
private fun Page(content: LazyListScope.() -> Unit) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        contentPadding = androidx.compose.foundation.layout.PaddingValues(horizontal = 14.dp, vertical = 12.dp),
        content = content,
    )
}

/** Markets: network, token search, the pools header and one row per pool. */
@Composable
fun SummaryCard(state: UiState, onAction: H4.c_2) {
    Page {
        item { HomeListItems(state, onAction, 2).g(this, wrapped(), 0) }
        item { HomeListItems(state, onAction, 3).g(this, wrapped(), 0) }
        item { PoolCardLambda(onAction, 0).g(this, wrapped(), 0) }
        statusItem(state)
        if (state.pools.isEmpty() && !state.loading) {
            item { EmptyState("No pools to show", "Refresh the market list or choose another network. A missing quote is not a zero price.") }
        }
        items(state.pools.size) { index -> ListItemLambda2(0, state.pools, onAction).f(this, index, wrapped(), 0) }
    }
}

/** Trade: the pool, chart and order form, laid out by the height available. */
@Composable
fun TradeForm(state: UiState, onAction: H4.c_2) {
    val pool = state.pools.firstOrNull { (it as? PoolUi)?.id == state.selectedPoolId } as PoolUi?
    val scroll = rememberScrollState()
    val tradeView = remember { mutableStateOf(false) }
    BoxWithConstraints(Modifier.fillMaxSize()) {
        val scope = x.t_2(LocalDensity.current, constraints)
        TradeContent(state, onAction, pool, scroll, tradeView).g(scope, wrapped(), 0)
    }
}

/** Arbitrage: one card per signal. */
@Composable
fun EmailSettings(state: UiState, onAction: H4.c_2) {
    Page {
        item { SectionHeader("Fresh routes and execution costs") }
        statusItem(state)
        if (state.signals.isEmpty() && !state.loading) {
            item { EmptyState("No verified opportunities", "A displayed price difference needs an executable route and a fresh cost check before it can become a trade.") }
        }
        items(state.signals.size) { index -> SelectOptionLambda(state.signals, state, onAction, 1).f(this, index, wrapped(), 0) }
    }
}

/** RWA: asset search and one card per asset. */
@Composable
fun ToolList(state: UiState, onAction: H4.c_2) {
    Page {
        item { SectionHeader("Official issuer products and available routes") }
        item { HomeListItems(state, onAction, 5).g(this, wrapped(), 0) }
        statusItem(state)
        // The search keeps the products whose symbol, name or issuer holds it.
        val query = state.search.trim()
        val assets = state.rwaAssets.filterIsInstance<RwaUi>().filter { asset ->
            listOf(asset.symbol, asset.assetName, asset.issuer).any { it.contains(query, ignoreCase = true) }
        }
        if (assets.isEmpty() && !state.loading) {
            item { EmptyState("No assets to show", "Refresh the catalogue to check current issuer and network availability.") }
        }
        items(assets.size) { index -> ListItemLambda2(3, assets, onAction).f(this, index, wrapped(), 0) }
    }
}

/** Wallets: the balance card, wallet actions, the list filters and one row per wallet. */
@Composable
fun ToolGrid(state: UiState, onAction: H4.c_2) {
    val wallets = ArrayList(state.wallets.filter { state.showArchivedWallets || !(it as WalletUi).status.equals("archived", true) })
    val expanded = remember { mutableStateOf<Any?>(null) }
    Page {
        item { WalletItemLambda(state, wallets.firstOrNull() as WalletUi?, onAction, 72f, wallets).g(this, wrapped(), 0) }
        item { HomeListItems(state, onAction, 7).g(this, wrapped(), 0) }
        item { HomeListItems(state, onAction, 8).g(this, wrapped(), 0) }
        item { WalletScreenContent(state, 9).g(this, wrapped(), 0) }
        if (wallets.isEmpty()) {
            item { WalletScreenContent(state, 10).g(this, wrapped(), 0) }
        }
        items(wallets.size) { index -> WalletItemContent(wallets, onAction, expanded, state).f(this, index, wrapped(), 0) }
        item { HomeListItems(state, onAction, 9).g(this, wrapped(), 0) }
    }
}

/** Rewards: not open yet. */
@Composable
private fun RewardsPage() {
    Page { item { EmptyState("Rewards are coming soon", "Trading rewards will be listed here once the programme opens.") } }
}

/** The Rewards page as Java calls it, its arguments in the order the caller gives them. */
fun RewardsComingSoon(changed: Int, composer: androidx.compose.runtime.Composer) {
    @Suppress("UNCHECKED_CAST")
    (rewardsPage as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed)
}

private val rewardsPage: @Composable () -> Unit = { RewardsPage() }

/** Activity: one card per recorded operation. */
@Composable
fun ChannelSettings(state: UiState, onAction: H4.c_2) {
    Page {
        item { SectionHeader("Receipts and pending transactions") }
        statusItem(state)
        if (state.activity.isEmpty() && !state.loading) {
            item { EmptyState("No transactions to show", "Your account history appears here after an order or transfer is prepared.") }
        }
        items(state.activity.size) { index -> SelectOptionLambda(state.activity, state, onAction, 0).f(this, index, wrapped(), 0) }
    }
}

/** Alerts: the Telegram card. */
@Composable
fun TelegramSettings(state: UiState, onAction: H4.c_2) {
    Page {
        statusItem(state)
        item {
            Card(modifier = Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = color(topBarColor))) {
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    TradeScreenLambda2(state, onAction, 0).h(wrapped(), 0)
                }
            }
        }
    }
}

/** More: the other pages, then every tool, under which of the account's services are on. */
@Composable
fun InfoPanel(state: UiState, onAction: H4.c_2) {
    val tabs = listOf(NavTab.Rwa, NavTab.Activity, NavTab.Alerts)
    val tools = ToolKind.entries
    Page {
        statusItem(state)
        items(tabs.size) { index -> ListItemLambda2(1, tabs, onAction).f(this, index, wrapped(), 0) }
        item { SectionHeader("Tools") }
        state.serviceSummary?.let { item { TagChip(it, false) } }
        items(tools.size) { index -> ListItemLambda2(2, tools, onAction).f(this, index, wrapped(), 0) }
    }
}

/** Tool: the open tool's form, or its empty state until the tool is loaded. */
@Composable
fun SettingsPanel(state: UiState, onAction: H4.c_2) {
    Page {
        statusItem(state)
        val form = state.toolForm
        if (form == null) {
            item { EmptyState(state.tool?.title ?: "Workspace", state.tool?.getSubtitle() ?: "Choose a tool from the menu.") }
        } else {
            for (shown in listOfNotNull(form, state.watchlistForm)) {
                item {
                    Card(modifier = Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = color(topBarColor))) {
                        Column(Modifier.padding(16.dp)) {
                            NativeLoginDialog(shown, state.submitting, onAction, true, true)
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun ScreenContent(state: UiState, onAction: H4.c_2) = SummaryCard(state, onAction)

@Composable
fun SelectableList(state: UiState, onAction: H4.c_2) = ChannelSettings(state, onAction)

@Composable
fun StepList(state: UiState, onAction: H4.c_2) = SettingsPanel(state, onAction)

/** The loading line and the error or notice of the page, when there is one. */
private fun LazyListScope.statusItem(state: UiState) {
    if (state.loading || state.error != null || state.message != null) {
        item { StatusMessage(state) }
    }
}

/** Loading, error and notice line of a page. */
@Composable
fun StatusMessage(state: UiState) {
    when {
        state.loading -> LoadingState("Loading…")
        state.error != null -> TagChip(state.error, true)
        state.message != null -> TagChip(state.message, false)
    }
}

@Composable
fun LoadingState(text: String = "Loading…") {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(10.dp)) {
        CircularProgressIndicator(Modifier.size(18.dp), color = color(accentColor), strokeWidth = 2.dp)
        Text(text, color = color(mutedColor), fontSize = 13.sp)
    }
}

@Composable
fun EmptyState(title: String, body: String) {
    Column(Modifier.fillMaxWidth().padding(vertical = 18.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(title, color = color(textColor), fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        Text(body, color = color(mutedColor), fontSize = 13.sp)
    }
}

@Composable
fun SectionHeader(title: String) {
    Text(title, Modifier.semantics { heading() }, color = color(secondaryTextColor), fontSize = 13.sp, fontWeight = FontWeight.Medium)
}

@Composable
fun SectionHeader(title: String, subtitle: String, modifier: Modifier) {
    Column(modifier.semantics(mergeDescendants = true) { heading() }) {
        Text(title, color = color(textColor), fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        Text(subtitle, color = color(mutedColor), fontSize = 12.sp)
    }
}

/** A short notice, drawn in the loss colour when it is an error. */
@Composable
fun TagChip(text: String, isError: Boolean = false) {
    val tint = color(if (isError) lossColor else accentColor)
    Text(
        text,
        Modifier.border(1.dp, tint, RoundedCornerShape(8.dp)).background(tint.copy(alpha = 0.12f), RoundedCornerShape(8.dp))
            .padding(horizontal = 10.dp, vertical = 6.dp),
        color = color(textColor),
        fontSize = 12.sp,
    )
}

/** A label and its value on one line. */
@Composable
fun TwoColumnRow(label: String, value: String) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label, color = color(mutedColor), fontSize = 13.sp)
        Text(value, color = color(textColor), fontSize = 13.sp)
    }
}

@Composable
fun SearchBar(query: String, hint: String, onChange: Function1<Any?, Any?>) {
    OutlinedTextField(
        value = query,
        onValueChange = { onChange(SearchQuery(it)) },
        modifier = Modifier.fillMaxWidth(),
        placeholder = { Text(hint) },
        leadingIcon = { Icon(Icons.Filled.Search, null) },
        singleLine = true,
    )
}

/** A wide button with an icon and a label. */
@Composable
fun QuickActionButton(text: String, icon: ImageVector, enabled: Boolean, modifier: Modifier, onClick: () -> Any?) {
    OutlinedButton(onClick = { onClick() }, modifier = modifier, enabled = enabled, border = BorderStroke(1.dp, color(borderColor))) {
        Icon(icon, null, Modifier.size(18.dp))
        Spacer(Modifier.size(6.dp))
        Text(text, fontSize = 13.sp)
    }
}

/** A row that opens a page or tool. */
@Composable
fun OpenLinkRow(title: String, subtitle: String, icon: ImageVector, onClick: () -> Any?) {
    Row(
        Modifier.fillMaxWidth().clickable { onClick() }.padding(vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Icon(icon, null, tint = color(accentColor))
        Column(Modifier.weight(1f)) {
            Text(title, color = color(textColor), fontSize = 15.sp, fontWeight = FontWeight.Medium)
            Text(subtitle, color = color(mutedColor), fontSize = 12.sp)
        }
    }
}

/** A card in the terminal's colours around a decompiled body. */
@Composable
fun Card(modifier: Modifier = Modifier, content: W.d_2) {
    Card(modifier = modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = color(topBarColor))) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            content.h(wrapped(), 0)
        }
    }
}

/** The icon of a page in the bottom bar and the drawer. */
fun navigationIcon(tab: NavTab, composer: androidx.compose.runtime.Composer): ImageVector = when (tab) {
    NavTab.Markets -> Icons.Filled.Home
    NavTab.Trade -> Icons.Filled.ShoppingCart
    NavTab.Arbitrage -> Icons.Filled.Star
    NavTab.Rwa -> Icons.Filled.Favorite
    NavTab.Wallets -> Icons.Filled.AccountCircle
    NavTab.Rewards -> Icons.Filled.Star
    NavTab.Activity -> Icons.Filled.DateRange
    NavTab.Alerts -> Icons.Filled.Notifications
    NavTab.More -> Icons.Filled.MoreVert
    NavTab.Tool -> Icons.Filled.Build
}

/** The icon of a tool. */
fun categoryIcon(tool: ToolKind): ImageVector = when (tool) {
    ToolKind.Account -> Icons.Filled.AccountCircle
    ToolKind.AskAi -> Icons.Filled.Info
    ToolKind.Documentation, ToolKind.IntegrationStatus, ToolKind.IntegrationDebugMenu -> Icons.Filled.List
    else -> Icons.Filled.Settings
}

/** The chip row that picks the network. */
@Composable
fun NetworkSelector(network: Network2, onSelect: Function1<Any?, Any?>, compact: Boolean = false) {
    val threshold = LocalDensity.current.fontScale
    BoxWithConstraints(Modifier.fillMaxWidth()) {
        val scope = compose.BoxWithConstraintsScope(LocalDensity.current, W0.a_2.pack(constraints))
        NetworkSelectorContent(threshold, network, { selected: Any? -> onSelect(SelectNetwork(selected as Network2)) }, compact)
            .invoke(scope, currentComposer, 0)
    }
}

@Composable
fun MarketIcon(network: Network2, modifier: Modifier = Modifier) = NetworkBadge(network, modifier)

/** A round badge with the network's short name. */
@Composable
fun NetworkBadge(network: Network2, modifier: Modifier = Modifier) {
    Text(
        network.name.take(1),
        modifier.size(22.dp).background(color(gridColor), CircleShape).padding(top = 2.dp),
        color = color(accentColor),
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        textAlign = androidx.compose.ui.text.style.TextAlign.Center,
    )
}

/** The open form: title, fields, summary, message and the submit button. */
@Composable
fun NativeLoginDialog(form: NativeForm, busy: Boolean, onAction: Function1<Any?, Any?>, showTitle: Boolean = true, showSubmit: Boolean = true) {
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        if (showTitle) {
            Text(form.title, color = color(textColor), fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
        }
        form.description?.let { Text(it, color = color(mutedColor), fontSize = 13.sp) }
        for (field in form.fields.filterIsInstance<NativeField>()) {
            FormField(form.id, field, busy, onAction)
        }
        for (line in form.summary.filterIsInstance<ReviewLine>()) {
            TwoColumnRow(line.label, line.value)
        }
        form.message?.let { TagChip(it, false) }
        form.error?.let { TagChip(it, true) }
        if (showSubmit) {
            androidx.compose.material3.Button(
                onClick = { onAction(SubmitForm(form.id)) },
                modifier = Modifier.fillMaxWidth().testTag("submit-${form.id}"),
                enabled = form.canSubmit && !busy,
            ) { Text(if (busy) "Please wait…" else form.submitLabel ?: "Submit") }
        }
    }
}

/** One field of a form, tagged field-<form>-<key>. */
@Composable
fun FormField(formId: String, field: NativeField, busy: Boolean, onAction: Function1<Any?, Any?>) {
    if (field.kind == FieldType.Select) return SelectField(formId, field, busy, onAction)
    OutlinedTextField(
        value = field.value ?: "",
        onValueChange = { onAction(SetField(formId, field.id, it)) },
        modifier = Modifier.fillMaxWidth().testTag("field-$formId-${field.id}"),
        enabled = field.enabled && !busy,
        label = { Text(field.label) },
        supportingText = (field.error ?: field.supportingText)?.let { text -> { Text(text) } },
        isError = field.error != null,
        singleLine = field.kind != FieldType.Multiline,
        minLines = if (field.kind == FieldType.Multiline) 3 else 1,
    )
}

/**
 * A select field, described by its label: it shows its chosen option's label, and a tap opens the
 * option picker (ContentLambda2), whose option sets the field and closes it.
 */
@Composable
private fun SelectField(formId: String, field: NativeField, busy: Boolean, onAction: Function1<Any?, Any?>) {
    var picking by remember { mutableStateOf(false) }
    val chosen = field.options.filterIsInstance<FormOption>().firstOrNull { it.value == field.value }?.label ?: field.value.orEmpty()
    OutlinedButton(
        onClick = { picking = true },
        modifier = Modifier.fillMaxWidth().testTag("field-$formId-${field.id}").semantics { contentDescription = field.label },
        enabled = field.enabled && !busy,
    ) { Text(chosen.ifEmpty { "Choose ${field.label.lowercase()}" }) }
    (field.error ?: field.supportingText)?.let { Text(it, color = color(secondaryTextColor), fontSize = 12.sp) }
    if (picking) {
        val close = H4.a_2 { picking = false }
        val select = H4.c_2 { option -> onAction(SetField(formId, field.id, (option as FormOption).value)); picking = false }
        ContentLambda2(field, close, select, 0).h(O.o_2.wrap(currentComposer), 0)
    }
}

/** The review dialog: its lines, note, confirm and cancel. */
@Composable
fun AlertDialog(review: Review, submitting: Boolean, onAction: Function1<Any?, Any?>) {
    AlertDialog(
        onDismissRequest = { if (!submitting) onAction(Dismiss) },
        title = { Text(review.title) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                for (line in review.lines.filterIsInstance<ReviewLine>()) {
                    TwoColumnRow(line.label, line.value)
                }
                review.warning?.let { TagChip(it, false) }
            }
        },
        confirmButton = {
            androidx.compose.material3.Button(onClick = { onAction(ConfirmReview(review.id)) }, enabled = review.canConfirm && !submitting) {
                Text(if (submitting) "Confirming…" else review.confirmLabel ?: "Confirm")
            }
        },
        dismissButton = { TextButton(onClick = { onAction(Dismiss) }, enabled = !submitting) { Text("Cancel") } },
        containerColor = color(topBarColor),
    )
}

/** The sign-in sheet (WalletSheetContent) over the whole screen: the email step, then the code step. */
@Composable
fun AuthProviderRow(form: NativeForm, busy: Boolean, onAction: Function1<Any?, Any?>, error: String?) {
    val fields = form.fields.filterIsInstance<NativeField>()
    androidx.compose.ui.window.Dialog(
        onDismissRequest = { if (!busy) onAction(Dismiss) },
        properties = androidx.compose.ui.window.DialogProperties(usePlatformDefaultWidth = false),
    ) {
        // The sign-in sheet; any other account form (the wallet's second factor) shows as a form.
        if (form.id == "sign-in") {
            WalletSheetContent(onAction, error ?: form.message, fields.firstOrNull { it.id == "email" }, fields.firstOrNull { it.id == "code" }, form, busy, form.canSubmit)
                .invoke(runtime.ComposerState(currentComposer), 0)
        } else {
            androidx.compose.material3.Surface(Modifier.padding(16.dp)) {
                Column(Modifier.padding(16.dp)) { NativeLoginDialog(NativeForm.copy(form, null, null, false, null, error ?: form.error, 248), busy, onAction) }
            }
        }
    }
}

/** A form with its submit button labelled label (the form's own label when label is null). */
@Composable
fun LoginFields(form: NativeForm, busy: Boolean, onAction: Function1<Any?, Any?>, label: String?) {
    val labelled = NativeForm(form.id, form.title, form.description, form.fields, form.summary, label ?: form.submitLabel, form.canSubmit, form.message, form.error)
    NativeLoginDialog(labelled, busy, onAction, true, true)
}

/** The option picker of a select field. */
@Composable
fun OptionsField(field: NativeField, onDismiss: () -> Any?, onSelect: Function1<Any?, Any?>) {
    val options = field.options
    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = {},
        dismissButton = { TextButton(onClick = { onDismiss() }) { Text("Cancel") } },
        title = { Text(field.label) },
        text = {
            LazyColumn(Modifier.heightIn(max = 360.dp)) {
                items(options.size) { index -> SelectOptionLambda(options, onSelect as H4.c_2, field).f(this, index, wrapped(), 0) }
            }
        },
        containerColor = color(topBarColor),
    )
}

/** The selected pool and its venue, or a prompt to pick one. */
@Composable
fun PoolSelector(state: UiState, pool: PoolUi?, onAction: Function1<Any?, Any?>) {
    if (pool == null) {
        EmptyState("Choose a pool", "Open a pool from Markets to trade it.")
    } else {
        MarketCard(pool) { onAction(NavigatePage(NavTab.Markets)) }
    }
}

/** Price, change, liquidity and volume of the selected pool. */
@Composable
fun MarketOverview(state: UiState, onAction: Function1<Any?, Any?>) {
    val pool = state.pools.firstOrNull { (it as? PoolUi)?.id == state.selectedPoolId } as PoolUi? ?: return
    MarketDetails(state, pool, onAction)
}

@Composable
fun MarketDetails(state: UiState, pool: PoolUi, onAction: Function1<Any?, Any?>) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        TwoColumnRow("Price", pool.price ?: "—")
        TwoColumnRow("24h", pool.change ?: "—")
        TwoColumnRow("Liquidity", pool.liquidity ?: "—")
        TwoColumnRow("Volume", pool.volume ?: "—")
    }
}

/** The order form of the trade page, with its own Review order button unless the page's bottom bar has one. */
@Composable
fun OrderForm(state: UiState, onAction: Function1<Any?, Any?>, showReview: Boolean = true) {
    val form = state.tradeForm
    if (form == null) {
        EmptyState("No order form", "Choose a pool to open its order form.")
    } else {
        // The order modes: placed now (market, arbitrage) or waiting for a target (limit, bracket, profit); they wrap in a narrow column.
        @OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
        androidx.compose.foundation.layout.FlowRow {
            for (mode in listOf(TradeMode.Market, TradeMode.Limit, TradeMode.Bracket, TradeMode.Profit, TradeMode.Arbitrage)) {
                TextButton(onClick = { onAction(SelectTradeMode(mode)) }, enabled = !state.submitting, modifier = Modifier.testTag("trade-mode-${mode.name.lowercase()}")) {
                    ContentLambda(1, mode, state).invoke(this, runtime.ComposerState(currentComposer), 0)
                }
            }
        }
        NativeLoginDialog(form, state.submitting, onAction, true, showReview)
        // Signed out, the first commit's Sign in to trade button opens the sign-in sheet.
        if (!state.auth.signedIn) {
            L.a1_2.b({ onAction(AuthenticateWith("email")) }, Modifier.fillMaxWidth(), !state.auth.busy, null, null, null, null, null, LambdaCache.cachedLambda9, currentComposer, 0, 248)
        }
    }
}

/** The chart of the selected pool. */
@Composable
fun PriceChart(state: UiState, onAction: Function1<Any?, Any?>) {
    // The chart's timeframes, the chosen one (an hour until one is chosen) marked; they wrap in a narrow column.
    @OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
    androidx.compose.foundation.layout.FlowRow {
        for (timeframe in state.timeframes.filterIsInstance<String>()) {
            TextButton(onClick = { onAction(SelectTimeframe(timeframe)) }, modifier = Modifier.testTag("timeframe-$timeframe")) {
                Text(timeframe, color = color(if (timeframe == (state.timeframe ?: "1h")) textColor else secondaryTextColor))
            }
        }
    }
    PriceChart(state.candles, false)
}

@Composable
fun PriceChart(candles: List<*>, portrait: Boolean) {
    if (candles.isEmpty()) {
        EmptyState("No chart yet", "Candles appear once the pool's trades are loaded.")
        return
    }
    // Dragging across the chart moves a crosshair to the candle under the finger.
    val crosshair = remember { androidx.compose.runtime.mutableFloatStateOf(-1f) }
    androidx.compose.foundation.Canvas(
        Modifier.fillMaxWidth().height(if (portrait) 320.dp else 220.dp).pointerInput(Unit) {
            detectDragGestures(onDragEnd = { crosshair.floatValue = -1f }) { change, _ -> crosshair.floatValue = change.position.x }
        },
    ) { drawCandles(candles.filterIsInstance<CandleUi>(), crosshair.floatValue) }
}

/**
 * The y of [value] on a chart [height] high whose window, as shares of [maxHigh], is [span] wide
 * and ends at [center]: a window of 1.008 - 0.116 puts 100 of 100 near the top and 90 near the bottom.
 */
fun scaleValue(center: Double, maxHigh: Double, span: Double, height: Float, value: Double): Float =
    ((center - value / maxHigh) / span * height).toFloat()

/** Grid lines, one candle (wick and body) and volume bar per slot, and the crosshair at [crosshairX] (none when negative). */
private fun DrawScope.drawCandles(candles: List<CandleUi>, crosshairX: Float) {
    val maxHigh = candles.maxOf { it.high }
    val lowRatio = candles.minOf { it.low } / maxHigh
    // The floor keeps the window open when every low equals every high.
    val range = maxOf(1.0 - lowRatio, 0.00001)
    val center = 0.58 * range + (lowRatio + 1.0) / 2.0
    val span = range * 1.16
    val chartHeight = size.height * 0.83f
    val slotWidth = size.width / candles.size
    val candleWidth = maxOf(1f, minOf(0.56f * slotWidth, 14.dp.toPx()))
    for (i in 0 until 5) {
        val y = i * chartHeight / 4f
        drawLine(color(gridColor).copy(alpha = 0.65f), Offset(0f, y), Offset(size.width, y), 1f)
    }
    // Volumes that are not finite count as zero; the floor keeps bar heights defined.
    val maxVolume = maxOf(candles.maxOf { if (it.volume.isFinite()) it.volume else 0.0 }, 1.0)
    candles.forEachIndexed { index, candle ->
        val x = (index + 0.5f) * slotWidth
        val tint = color(if (candle.close >= candle.open) upColor else downColor)
        drawLine(tint, Offset(x, scaleValue(center, maxHigh, span, chartHeight, candle.high)), Offset(x, scaleValue(center, maxHigh, span, chartHeight, candle.low)), 1.4f)
        val openY = scaleValue(center, maxHigh, span, chartHeight, candle.open)
        val closeY = scaleValue(center, maxHigh, span, chartHeight, candle.close)
        // A body at least 1.5 high keeps a candle whose open equals its close visible.
        drawRect(tint, Offset(x - candleWidth / 2f, minOf(openY, closeY)), Size(candleWidth, maxOf(kotlin.math.abs(openY - closeY), 1.5f)))
        if (candle.volume.isFinite() && candle.volume > 0.0) {
            val barHeight = (candle.volume / maxVolume * size.height * 0.12f).toFloat()
            drawRect(tint.copy(alpha = 0.35f), Offset(x - candleWidth / 2f, size.height - barHeight), Size(candleWidth, barHeight))
        }
    }
    if (crosshairX >= 0f) {
        val index = (crosshairX / size.width * candles.size).toInt().coerceIn(0, candles.size - 1)
        val crossX = (index + 0.5f) * slotWidth
        val crossY = scaleValue(center, maxHigh, span, chartHeight, candles[index].close)
        val dashes = PathEffect.dashPathEffect(floatArrayOf(5.dp.toPx(), 4.dp.toPx()))
        val crossColor = color(secondaryTextColor)
        drawLine(crossColor.copy(alpha = 0.75f), Offset(crossX, 0f), Offset(crossX, size.height), 1f, pathEffect = dashes)
        drawLine(crossColor.copy(alpha = 0.75f), Offset(0f, crossY), Offset(size.width, crossY), 1f, pathEffect = dashes)
        drawCircle(crossColor, 3.dp.toPx(), Offset(crossX, crossY))
    }
}

@Composable
fun PoolRow(pool: PoolUi, onClick: () -> Any?) = MarketCard(pool, onClick)

/** One pool: symbol, venue and network, price and its 24h change. */
@Composable
fun MarketCard(pool: PoolUi, onClick: () -> Any?) {
    Row(
        Modifier.fillMaxWidth().clickable { onClick() }.padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        NetworkBadge(pool.network)
        Column(Modifier.weight(1f)) {
            Text(pool.symbol ?: pool.name ?: "", color = color(textColor), fontSize = 15.sp, fontWeight = FontWeight.Medium)
            Text(pool.venue ?: "", color = color(mutedColor), fontSize = 12.sp)
        }
        Text(pool.price ?: "—", color = color(textColor), fontSize = 14.sp)
        NetworkLabel(pool, mutedColor).invoke(wrapped(), 0)
    }
}
