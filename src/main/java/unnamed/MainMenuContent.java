/*
 * Builds the main menu screen as a composable body: an outer column holds a weighted box with a
 * scrollable column of menu rows and top and bottom scroll shadows, then a fixed Reset row. Each
 * click handler is cached in the composer's remembered slots and rebuilt only when one of its
 * captured inputs reports changed, so rows get stable action objects across passes. The fields
 * carry the view model, repositories, navigator, context, colors, sizes and texts that rows and
 * section contents capture. Node starts, remembered-value reads and group ends run in a fixed
 * sequence that must stay matched.
 */
package unnamed;

import android.content.Context;

import com.ralnolor.mentalmath.R;

/**
 * All state the body uses comes from these final fields and the composer handed to invoke.
 */
public final class MainMenuContent implements TriFunction {
    public final long itemColor;
    public final float itemSize;
    public final SettingsViewModel viewModel;
    public final ScrollPosition scrollPosition;
    public final float headerSize;
    public final String shareText;
    public final boolean randomGameEnabled;
    public final GameSettings gameSettings;
    public final GameRepository gameRepository;
    public final Navigator navigator;
    public final HistoryRepository historyRepository;
    public final Destination selectedSection;
    public final Context context;
    public final String primaryAppInfo;
    public final String secondaryAppInfo;

    public MainMenuContent(long itemColor, float itemSize, SettingsViewModel viewModel, ScrollPosition scrollPosition, float headerSize, String shareText, boolean randomGameEnabled, GameSettings gameSettings, GameRepository gameRepository, Navigator navigator, HistoryRepository historyRepository, Destination selectedSection, Context context, String primaryAppInfo, String secondaryAppInfo) {
        this.itemColor = itemColor;
        this.itemSize = itemSize;
        this.viewModel = viewModel;
        this.scrollPosition = scrollPosition;
        this.headerSize = headerSize;
        this.shareText = shareText;
        this.randomGameEnabled = randomGameEnabled;
        this.gameSettings = gameSettings;
        this.gameRepository = gameRepository;
        this.navigator = navigator;
        this.historyRepository = historyRepository;
        this.selectedSection = selectedSection;
        this.context = context;
        this.primaryAppInfo = primaryAppInfo;
        this.secondaryAppInfo = secondaryAppInfo;
    }

    /**
     * composerArg must be a UiComposer and flagsArg an Integer; both are cast directly, so other
     * types throw ClassCastException.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        UiComposer composer = (UiComposer) composerArg;
        int intValue = (Integer) flagsArg;
        // When shouldExecute returns false the body is skipped and skipToGroupEnd moves past the
        // whole group.
        if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
            FillModifier fillWidth = SizeModifiers.fillWidth;
            ComposeKey start = LayoutKeys.start;
            VerticalArrangement top = Arrangements.top;
            // Outer column: top arrangement, start alignment, full width. The key hash, locals and
            // materialized modifier are taken before the node is started.
            LayoutPolicy columnPolicy = ColumnLayouts.columnPolicy(top, start, composer, 0);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            ChunkedArray locals = composer.currentLocals();
            UiModifier modifier = ComposeStateUtils.materialize(composer, fillWidth);
            // While the composer is inserting a new node is created, otherwise the existing one is
            // reused; the setters below then apply to whichever node is current.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = LayoutKeys.setPolicy;
            NodeUpdates.set(setPolicy, composer, columnPolicy);
            NodeSetter setLocals = LayoutKeys.setLocals;
            NodeUpdates.set(setLocals, composer, locals);
            Integer keyHash = hashCode;
            NodeSetter setKeyHash = LayoutKeys.setKeyHash;
            NodeUpdates.set(setKeyHash, composer, keyHash);
            NodeUpdates.refreshNode(composer);
            NodeSetter setModifier = LayoutKeys.setModifier;
            NodeUpdates.set(setModifier, composer, modifier);
            // Second node: a box given weight 1.0 with fill true inside the outer column, which
            // holds the scroll area and its shadows.
            WeightModifier weight = new WeightModifier(1.0F, true);
            BoxPolicy boxPolicy = BoxLayouts.boxPolicy(LayoutKeys.boxAlignment, false);
            int hashCode1 = Long.hashCode(composer.compoundKeyHash);
            ChunkedArray locals1 = composer.currentLocals();
            UiModifier modifier1 = ComposeStateUtils.materialize(composer, weight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setPolicy, composer, boxPolicy);
            NodeUpdates.set(setLocals, composer, locals1);
            ComposeSupport.setKeyHash(hashCode1, composer, setKeyHash, composer);
            NodeUpdates.set(setModifier, composer, modifier1);
            ScrollPosition scrollPosition = this.scrollPosition;
            // Third node: the scrollable column, full width, driven by the same scrollPosition
            // that the shadow checks read later.
            UiModifier scrollModifier = ComposeStateUtils.verticalScroll(fillWidth, scrollPosition);
            LayoutPolicy columnPolicy1 = ColumnLayouts.columnPolicy(top, start, composer, 0);
            int hashCode2 = Long.hashCode(composer.compoundKeyHash);
            ChunkedArray locals2 = composer.currentLocals();
            UiModifier modifier2 = ComposeStateUtils.materialize(composer, scrollModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setPolicy, composer, columnPolicy1);
            NodeUpdates.set(setLocals, composer, locals2);
            ComposeSupport.setKeyHash(hashCode2, composer, setKeyHash, composer);
            NodeUpdates.set(setModifier, composer, modifier2);
            ModifierRoot root = ModifierRoot.INSTANCE;
            // 8-unit spacer before the first row.
            Spacers.spacer(composer, SizeModifiers.sized(root, 8.0F));
            // Remembered-slot pattern used throughout: read the slot, and if it holds the empty
            // marker, or a captured input changed, build a fresh action and store it. This dismiss
            // action captures nothing, so it is built only once.
            Object o3 = composer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.empty;
            if (o3 == empty) {
                o3 = new StaticAction((byte) 2);
                composer.updateRememberedValue(o3);
            }
            Supplier2 headerDismiss = (Supplier2) o3;
            SettingsViewModel viewModel = this.viewModel;
            // changed() runs on every pass, not only when the slot is empty, so a new view model
            // replaces the cached action after the first build too.
            boolean changed1 = composer.changed(viewModel);
            Object o4 = composer.rememberedValue();
            if (changed1 || o4 == empty) {
                o4 = new ViewModelAction(viewModel, (byte) 11);
                composer.updateRememberedValue(o4);
            }
            Supplier2 headerAction = (Supplier2) o4;
            String str = TextResources.string(R.string.no_browser, composer);
            HeaderComposables.header(headerSize, headerDismiss, headerAction, str, composer, 384);
            String str2 = TextResources.string(R.string.share_game, composer);
            StateHolder status = viewModel.shareModel.status;
            // The share row is shown busy while any of the four status flags is set; the status
            // value is read once per flag.
            boolean busy = ((ShareStatus) status.getValue()).creating || ((ShareStatus) status.getValue()).uploading
                    || ((ShareStatus) status.getValue()).linking || ((ShareStatus) status.getValue()).sharing;
            String str3 = TextResources.string(R.string.no_share, composer);
            boolean changed2 = composer.changed(viewModel);
            String shareText = this.shareText;
            // Using | rather than || evaluates both change checks on every pass, so neither
            // comparison is skipped.
            boolean shareChanged = changed2 | composer.changedInstance(shareText);
            Object o5 = composer.rememberedValue();
            if (shareChanged || o5 == empty) {
                o5 = new PairAction(viewModel, shareText, (byte) 23);
                composer.updateRememberedValue(o5);
            }
            Supplier2 shareAction = (Supplier2) o5;
            boolean changed3 = composer.changed(viewModel);
            Object o6 = composer.rememberedValue();
            if (changed3 || o6 == empty) {
                o6 = new ViewModelAction(viewModel, (byte) 0);
                composer.updateRememberedValue(o6);
            }
            Supplier2 shareFallback = (Supplier2) o6;
            long color = this.itemColor;
            float size = this.itemSize;
            // The share row gets a main action capturing the view model and share text, a fallback
            // action, and the no_share text.
            MenuRows.linkItem(R.drawable.swords_24dp, "Share Game", str2, color, size, shareAction, shareFallback, str3, 0L, busy, composer, 48, 256);
            String str6 = TextResources.string(R.string.random_game, composer);
            // The random-game row is passed as disabled whenever randomGameEnabled is false.
            boolean randomDisabled = !randomGameEnabled;
            GameSettings gameSettings = this.gameSettings;
            GameRepository gameRepository = this.gameRepository;
            Navigator navigator = this.navigator;
            // The start-game task captures four inputs and is rebuilt when any of them reports
            // changed.
            boolean randomChanged = composer.changed(viewModel) | composer.changed(gameSettings)
                    | composer.changed(gameRepository) | composer.changed(navigator);
            Object o7 = composer.rememberedValue();
            if (randomChanged || o7 == empty) {
                StartGameTask startGameTask = new StartGameTask(viewModel, gameSettings, gameRepository, navigator, (byte) 0);
                composer.updateRememberedValue(startGameTask);
                o7 = startGameTask;
            }
            ComposeCommon.actionItem(R.drawable.casino_24dp, "Random Game", str6, color, size, 0L, randomDisabled, (Supplier2) o7, composer, 48, 32);
            String str7 = TextResources.string(R.string.history, composer);
            HistoryRepository historyRepository = this.historyRepository;
            boolean historyChanged = composer.changed(viewModel) | composer.changed(historyRepository) | composer.changed(navigator);
            Object o9 = composer.rememberedValue();
            if (historyChanged || o9 == empty) {
                o9 = new NavigateAction(viewModel, historyRepository, navigator, (byte) 8);
                composer.updateRememberedValue(o9);
            }
            ComposeCommon.actionItem(R.drawable.history_24dp, "History", str7, color, size, 0L, false, (Supplier2) o9, composer, 48, 96);
            String str8 = TextResources.string(R.string.game_settings, composer);
            Destination selected = this.selectedSection;
            // Each section's flag is true only for its matching Destination, so at most one of the
            // three sections gets true at once.
            boolean z3 = selected == Destination.GAME;
            boolean changed6 = composer.changed(viewModel);
            Object o10 = composer.rememberedValue();
            if (changed6 || o10 == empty) {
                o10 = new ViewModelAction(viewModel, (byte) 1);
                composer.updateRememberedValue(o10);
            }
            // Section bodies are wrapped through ComposableLambdas.remember under a fixed integer
            // key each.
            ExpandableSections.section(str8, color, R.drawable.gamepad_24dp, z3, (Supplier2) o10,
                    ComposableLambdas.remember(257842672, new SectionContent(viewModel, color, size), composer), size, 0L, composer, 196608);
            String str9 = TextResources.string(R.string.app_settings, composer);
            boolean z4 = selected == Destination.APP;
            boolean changed7 = composer.changed(viewModel);
            Object o11 = composer.rememberedValue();
            if (changed7 || o11 == empty) {
                o11 = new ViewModelAction(viewModel, (byte) 2);
                composer.updateRememberedValue(o11);
            }
            Supplier2 appSettingsToggle = (Supplier2) o11;
            // App settings content also captures the context and both app-info strings, beyond the
            // view model, color and size.
            LambdaHolder appSettingsContent = ComposableLambdas.remember(-327736679,
                    new AppSettingsContent(viewModel, color, size, context, this.primaryAppInfo, this.secondaryAppInfo), composer);
            ExpandableSections.section(str9, color, R.drawable.settings_24dp, z4, appSettingsToggle, appSettingsContent, size, 0L, composer, 196608);
            String str10 = TextResources.string(R.string.support, composer);
            boolean z5 = selected == Destination.SUPPORT;
            boolean changed8 = composer.changed(viewModel);
            Object o12 = composer.rememberedValue();
            if (changed8 || o12 == empty) {
                o12 = new ViewModelAction(viewModel, (byte) 3);
                composer.updateRememberedValue(o12);
            }
            ExpandableSections.section(str10, color, R.drawable.partner_heart_24dp, z5, (Supplier2) o12,
                    ComposableLambdas.remember(2035273336, new SectionContent(color, size, viewModel), composer), size, 0L, composer, 196608);
            String str11 = TextResources.string(R.string.about, composer);
            // The about row's first action captures nothing and is built once; its second captures
            // the view model and is rebuilt when it changes.
            Object o13 = composer.rememberedValue();
            if (o13 == empty) {
                o13 = new StaticAction((byte) 6);
                composer.updateRememberedValue(o13);
            }
            Supplier2 aboutDismiss = (Supplier2) o13;
            boolean changed9 = composer.changed(viewModel);
            Object o14 = composer.rememberedValue();
            if (changed9 || o14 == empty) {
                o14 = new ViewModelAction(viewModel, (byte) 9);
                composer.updateRememberedValue(o14);
            }
            MenuRows.linkItem(R.drawable.info_24dp, "About", str11, color, size, aboutDismiss, (Supplier2) o14,
                    TextResources.string(R.string.no_browser, composer), 0L, false, composer, 196656, 768);
            Spacers.spacer(composer, SizeModifiers.sized(root, 16.0F));
            // Closes the scrollable column; the shadows that follow become further children of the
            // weighted box.
            composer.endGroup(true);
            // Each shadow's visibility is a remembered binding wrapping a SessionAction over
            // scrollPosition, created once and then read on every pass.
            Object o15 = composer.rememberedValue();
            if (o15 == empty) {
                SessionAction firstCheck = new SessionAction(scrollPosition, (byte) 0);
                EqualityPolicy policy = Policies.structural;
                MutableBinding binding = new MutableBinding(firstCheck);
                composer.updateRememberedValue(binding);
                o15 = binding;
            }
            boolean booleanValue = (Boolean) ((ValueState) o15).getValue();
            UiModifier upper = ComposeStateUtils.align(LayoutKeys.upperAlignment);
            FillModifier fillSize = SizeModifiers.fillSize;
            // Top shadow: 32 high, aligned to the upper edge, full width. The bottom one below is
            // 64 high at the lower edge.
            ScrollShadows.shadow(booleanValue, SizeModifiers.sized(upper.then(fillSize), 32.0F), false, composer, 0, 4);
            Object o16 = composer.rememberedValue();
            if (o16 == empty) {
                SessionAction secondCheck = new SessionAction(scrollPosition, (byte) 1);
                EqualityPolicy policy = Policies.structural;
                MutableBinding binding = new MutableBinding(secondCheck);
                composer.updateRememberedValue(binding);
                o16 = binding;
            }
            ScrollShadows.shadow((Boolean) ((ValueState) o16).getValue(),
                    SizeModifiers.sized(ComposeStateUtils.align(LayoutKeys.lowerAlignment).then(fillSize), 64.0F), true, composer, 384, 0);
            // Closes the weighted box, so the Reset row is added to the outer column outside the
            // scroll area.
            composer.endGroup(true);
            String str13 = TextResources.string(R.string.reset_app, composer);
            // Reset is the only row passing a non-zero color, Palette.alert; the other rows pass
            // 0L.
            long defaultColor = Palette.alert;
            boolean z6 = composer.changed(viewModel);
            Object o17 = composer.rememberedValue();
            if (z6 || o17 == empty) {
                o17 = new ViewModelAction(viewModel, (byte) 10);
                composer.updateRememberedValue(o17);
            }
            ComposeCommon.actionItem(R.drawable.delete_24dp, "Reset", str13, color, size, defaultColor, false, (Supplier2) o17, composer, 48, 64);
            Spacers.spacer(composer, SizeModifiers.sized(root, 16.0F));
            // Closes the outer column; the three endGroup calls match the three nodes started
            // above, in reverse order.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return VoidResult.INSTANCE;
    }
}
