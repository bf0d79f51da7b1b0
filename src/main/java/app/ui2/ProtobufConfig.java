/*
 * Maps a long list of classes to encoder singletons through a ComponentFactory, and acts as a
 * ResultCallback that casts its input to byte[]. configure passes each class, together with the
 * INSTANCE of its encoder, to componentFactory.create, in the fixed order written. Seven entries
 * use ProtoSchemaDepth singletons. Reading their INSTANCE field is what runs those classes' static
 * registration with ProxyRegistry, unless something loaded them earlier. getInstance lazily
 * creates a shared role-0 object, while DEFAULT_ROLE is a role-1 object created together with the
 * class.
 */
package app.ui2;

import app.auth.AuthRecord;
import callback.ResultCallback;
import factory.ComponentFactory;

public final class ProtobufConfig implements ResultCallback {
    /**
     * Set only by getInstance, and null until getInstance first runs.
     */
    public static ProtobufConfig instance;
    /**
     * Created during class initialization and kept separate from the lazily made instance.
     */
    public static final ProtobufConfig DEFAULT_ROLE = new ProtobufConfig(1);
    /**
     * Selects the branch in apply. The values shown are 0 for the shared instance and 1 for
     * DEFAULT_ROLE.
     */
    public final int role;

    public ProtobufConfig(int i) {
        this.role = i;
    }

    /**
     * Synchronized on the class, so concurrent first calls still create only one object. It
     * returns nothing, so callers read the instance field afterwards.
     */
    public static synchronized void getInstance() {
        if (instance == null) {
            instance = new ProtobufConfig(0);
        }
    }

    // Registers the encoder for each message type.
    public void configure(ComponentFactory componentFactory) {
        // Each argument reads an INSTANCE field, which forces that encoder class to initialize
        // before create receives it. Any static setup in those classes therefore runs during this
        // method, in the order listed. A null componentFactory fails on this first call, before
        // any later class is touched.
        componentFactory.create(RequestContext.class, RequestContextEncoder.INSTANCE);
        componentFactory.create(SessionConfig2.class, SessionConfig2Encoder.INSTANCE);
        componentFactory.create(AppScaffold.class, AppScaffoldEncoder.INSTANCE);
        componentFactory.create(DeepLinkParser.class, DeepLinkParserEncoder.INSTANCE);
        componentFactory.create(AccuracyRecord.class, AccuracyRecordEncoder.INSTANCE);
        componentFactory.create(StepFactory.class, StepFactoryEncoder.INSTANCE);
        componentFactory.create(StatusFilters.class, StatusFiltersEncoder.INSTANCE);
        componentFactory.create(SessionRenderer.class, SessionRendererEncoder.INSTANCE);
        componentFactory.create(PurchaseStore.class, PurchaseStoreEncoder.INSTANCE);
        componentFactory.create(HostUtils.class, HostUtilsEncoder.INSTANCE);
        componentFactory.create(ScreenFlows.class, ScreenFlowsEncoder.INSTANCE);
        componentFactory.create(ViewFinder.class, ViewFinderEncoder.INSTANCE);
        componentFactory.create(AllocationRecord.class, AllocationRecordEncoder.INSTANCE);
        componentFactory.create(SessionItemKt.class, SessionItemKtEncoder.INSTANCE);
        componentFactory.create(ConfigSource.class, ConfigSourceEncoder.INSTANCE);
        componentFactory.create(CardSurface.class, CardSurfaceEncoder.INSTANCE);
        componentFactory.create(AnchorRecord.class, AnchorRecordEncoder.INSTANCE);
        componentFactory.create(ConfigBundle.class, ConfigBundleEncoder.INSTANCE);
        componentFactory.create(LogSink.class, LogSinkEncoder.INSTANCE);
        componentFactory.create(Clock.class, ClockEncoder.INSTANCE);
        componentFactory.create(ExpandableSection.class, ExpandableSectionEncoder.INSTANCE);
        componentFactory.create(AccountSelectorItems.class, AccountSelectorItemsEncoder.INSTANCE);
        componentFactory.create(TraderScreens.class, TraderScreensEncoder.INSTANCE);
        componentFactory.create(AspectRecord.class, AspectRecordEncoder.INSTANCE);
        componentFactory.create(AttemptRecord.class, AttemptRecordEncoder.INSTANCE);
        componentFactory.create(ClassIdUtils.class, ClassIdUtilsEncoder.INSTANCE);
        componentFactory.create(BackoffRecord.class, BackoffRecordEncoder.INSTANCE);
        componentFactory.create(InputConnectionUtils.class, InputConnectionUtilsEncoder.INSTANCE);
        componentFactory.create(ForwardRow.class, ForwardRowEncoder.INSTANCE);
        componentFactory.create(BatchRecord.class, BatchRecordEncoder.INSTANCE);
        componentFactory.create(ShapeFactory.class, ShapeFactoryEncoder.INSTANCE);
        componentFactory.create(TabSwitcher.class, TabSwitcherEncoder.INSTANCE);
        componentFactory.create(SettingsItemKt.class, SettingsItemKtEncoder.INSTANCE);
        componentFactory.create(BoundRecord.class, BoundRecordEncoder.INSTANCE);
        componentFactory.create(BudgetRecord.class, BudgetRecordEncoder.INSTANCE);
        componentFactory.create(BucketRecord.class, BucketRecordEncoder.INSTANCE);
        componentFactory.create(BufferRecord.class, BufferRecordEncoder.INSTANCE);
        componentFactory.create(CadenceRecord.class, CadenceRecordEncoder.INSTANCE);
        componentFactory.create(ActionRunner.class, ActionRunnerEncoder.INSTANCE);
        componentFactory.create(ViewModelFactory.class, ViewModelFactoryEncoder.INSTANCE);
        componentFactory.create(PasswordKt.class, PasswordKtEncoder.INSTANCE);
        componentFactory.create(CapacityRecord.class, CapacityRecordEncoder.INSTANCE);
        // First ProtoSchemaDepth entry reached. ProtoSchemaDepth1Alt's initializer registers the
        // tag-1 ProbeTarget map here, unless the class was loaded earlier.
        componentFactory.create(UploadScreens.class, ProtoSchemaDepth1Alt.INSTANCE);
        componentFactory.create(StringUtils.class, StringUtilsEncoder.INSTANCE);
        componentFactory.create(ChannelRecord.class, ChannelRecordEncoder.INSTANCE);
        componentFactory.create(CheckpointRecord.class, CheckpointRecordEncoder.INSTANCE);
        componentFactory.create(ChunkRecord.class, ChunkRecordEncoder.INSTANCE);
        componentFactory.create(CodeRecord.class, CodeRecordEncoder.INSTANCE);
        componentFactory.create(ColumnRecord.class, ColumnRecordEncoder.INSTANCE);
        componentFactory.create(CounterRecord.class, CounterRecordEncoder.INSTANCE);
        componentFactory.create(WidgetContentUtils.class, WidgetContentUtilsEncoder.INSTANCE);
        componentFactory.create(NodeUtils.class, NodeUtilsEncoder.INSTANCE);
        // ProtoSchemaDepth3Alt registers its three-level map at this point. That is ahead of
        // ProtoSchemaDepth3 further down, which registers a map of the same shape.
        componentFactory.create(CoverageRecord.class, ProtoSchemaDepth3Alt.INSTANCE);
        componentFactory.create(CursorRecord.class, CursorRecordEncoder.INSTANCE);
        componentFactory.create(ViewStubKt.class, ViewStubKtEncoder.INSTANCE);
        componentFactory.create(CycleRecord.class, CycleRecordEncoder.INSTANCE);
        componentFactory.create(DelayRecord.class, DelayRecordEncoder.INSTANCE);
        componentFactory.create(MathUtils.class, MathUtilsEncoder.INSTANCE);
        componentFactory.create(DeltaRecord.class, DeltaRecordEncoder.INSTANCE);
        componentFactory.create(TypefaceUtils.class, TypefaceUtilsEncoder.INSTANCE);
        componentFactory.create(UiTextKt.class, UiTextKtEncoder.INSTANCE);
        componentFactory.create(FlowCollector.class, FlowCollectorEncoder.INSTANCE);
        componentFactory.create(GetWithdrawalRequestResponseCompanion.class, GetWithdrawalRequestResponseCompanionEncoder.INSTANCE);
        componentFactory.create(DepthRecord.class, DepthRecordEncoder.INSTANCE);
        componentFactory.create(BankListFieldCompanion.class, BankListFieldCompanionEncoder.INSTANCE);
        componentFactory.create(BottomBarKt.class, BottomBarKtEncoder.INSTANCE);
        componentFactory.create(TradingUpdateCreditNetworkModelCompanion.class, TradingUpdateCreditNetworkModelCompanionEncoder.INSTANCE);
        componentFactory.create(TradingUpdateBalanceNetworkModelCompanion.class, TradingUpdateBalanceNetworkModelCompanionEncoder.INSTANCE);
        componentFactory.create(MetadataReader.class, MetadataReaderEncoder.INSTANCE);
        componentFactory.create(LocalResponseCompanion.class, LocalResponseCompanionEncoder.INSTANCE);
        componentFactory.create(androidx.glance.appwidget.protobuf.g1_2.class, GlanceProtoEncoder.INSTANCE);
        componentFactory.create(ActionSender.class, ActionSenderEncoder.INSTANCE);
        componentFactory.create(ReferralContent.class, ReferralContentEncoder.INSTANCE);
        componentFactory.create(DetailRecord.class, DetailRecordEncoder.INSTANCE);
        componentFactory.create(TaggedValue.class, TaggedValueEncoder.INSTANCE);
        componentFactory.create(DigestRecord.class, DigestRecordEncoder.INSTANCE);
        // Second three-level registration. Its innermost ProtobufImpl(1) equals the one from
        // ProtoSchemaDepth3Alt, because ProtobufImpl equality compares only tags.
        componentFactory.create(PanelKt.class, ProtoSchemaDepth3.INSTANCE);
        componentFactory.create(StatusTextKt.class, StatusTextKtEncoder.INSTANCE);
        componentFactory.create(AudioTiming.class, AudioTimingEncoder.INSTANCE);
        componentFactory.create(WalletsResponseCompanion.class, WalletsResponseCompanionEncoder.INSTANCE);
        // ProtoSchemaDepth11 registers the deepest chain here: an outer map over eleven
        // createScopeFromMap levels, numbered 2 to 12.
        componentFactory.create(TransitionKt.class, ProtoSchemaDepth11.INSTANCE);
        componentFactory.create(DimensionRecord.class, DimensionRecordEncoder.INSTANCE);
        // EntryGrouper is keyed here like any other class. Its encoder, ProtoSchemaDepth2,
        // registers a single wrapped level numbered 2 when it is first read.
        componentFactory.create(EntryGrouper.class, ProtoSchemaDepth2.INSTANCE);
        componentFactory.create(AuthRecord.class, AuthRecordEncoder.INSTANCE);
        // ProtoSchemaDepth6 registers its chain here, with levels numbered 2 to 7.
        componentFactory.create(SerializerFactory.class, ProtoSchemaDepth6.INSTANCE);
        componentFactory.create(UiUtils.class, UiUtilsEncoder.INSTANCE);
        componentFactory.create(DomainRecord.class, DomainRecordEncoder.INSTANCE);
        componentFactory.create(ThemeAttrResolver.class, ThemeAttrResolverEncoder.INSTANCE);
        componentFactory.create(StreamUtil.class, StreamUtilEncoder.INSTANCE);
        componentFactory.create(DurationRecord.class, DurationRecordEncoder.INSTANCE);
        componentFactory.create(ShadowModifiers.class, ShadowModifiersEncoder.INSTANCE);
        componentFactory.create(EdgeRecord.class, EdgeRecordEncoder.INSTANCE);
        componentFactory.create(ElementRecord.class, ElementRecordEncoder.INSTANCE);
        componentFactory.create(EnvelopeRecord.class, EnvelopeRecordEncoder.INSTANCE);
        componentFactory.create(EventParser.class, EventParserEncoder.INSTANCE);
        componentFactory.create(RemoteViewsSupport.class, RemoteViewsSupportEncoder.INSTANCE);
        componentFactory.create(PaddingModifiers.class, PaddingModifiersEncoder.INSTANCE);
        componentFactory.create(CoroutineHelper.class, CoroutineHelperEncoder.INSTANCE);
        componentFactory.create(PagerKt.class, PagerKtEncoder.INSTANCE);
        componentFactory.create(ExtentRecord.class, ExtentRecordEncoder.INSTANCE);
        componentFactory.create(ContestMapper.class, ContestMapperEncoder.INSTANCE);
        componentFactory.create(CopyingHelper.class, CopyingHelperEncoder.INSTANCE);
        componentFactory.create(ReferralMapper.class, ReferralMapperEncoder.INSTANCE);
        componentFactory.create(EmptyWalletView.class, EmptyWalletViewEncoder.INSTANCE);
        componentFactory.create(NotificationChannel2.class, NotificationChannel2Encoder.INSTANCE);
        componentFactory.create(ChatLoadState.class, ChatLoadStateEncoder.INSTANCE);
        componentFactory.create(FactorRecord.class, FactorRecordEncoder.INSTANCE);
        componentFactory.create(FeatureRecord.class, FeatureRecordEncoder.INSTANCE);
        componentFactory.create(ComposeHelpers.class, ComposeHelpersEncoder.INSTANCE);
        componentFactory.create(HtmlCompat.class, HtmlCompatEncoder.INSTANCE);
        componentFactory.create(FieldRecord.class, FieldRecordEncoder.INSTANCE);
        componentFactory.create(FilterRecord.class, FilterRecordEncoder.INSTANCE);
        componentFactory.create(RouteTracker.class, RouteTrackerEncoder.INSTANCE);
        componentFactory.create(FlagRecord.class, FlagRecordEncoder.INSTANCE);
        componentFactory.create(FrameRecord.class, FrameRecordEncoder.INSTANCE);
        componentFactory.create(FrequencyRecord.class, FrequencyRecordEncoder.INSTANCE);
        componentFactory.create(WorkCancellation.class, WorkCancellationEncoder.INSTANCE);
        componentFactory.create(ObserverRegistry.class, ObserverRegistryEncoder.INSTANCE);
        componentFactory.create(GaugeRecord.class, GaugeRecordEncoder.INSTANCE);
        componentFactory.create(NetUtils.class, NetUtilsEncoder.INSTANCE);
        componentFactory.create(GridRecord.class, GridRecordEncoder.INSTANCE);
        componentFactory.create(ConcurrencyUtils.class, ConcurrencyUtilsEncoder.INSTANCE);
        componentFactory.create(UnknownResponseCompanion.class, UnknownResponseCompanionEncoder.INSTANCE);
        componentFactory.create(JalriNiaUtils.class, JalriNiaUtilsEncoder.INSTANCE);
        componentFactory.create(ActionContainer.class, ActionContainerEncoder.INSTANCE);
        componentFactory.create(ClickableModifiers.class, ClickableModifiersEncoder.INSTANCE);
        componentFactory.create(WidgetTitles.class, WidgetTitlesEncoder.INSTANCE);
        componentFactory.create(StateHelpers.class, StateHelpersEncoder.INSTANCE);
        componentFactory.create(GroupRecord.class, GroupRecordEncoder.INSTANCE);
        componentFactory.create(ReflectionUtils.class, ReflectionUtilsEncoder.INSTANCE);
        componentFactory.create(ProtocolParser.class, ProtocolParserEncoder.INSTANCE);
        componentFactory.create(PurchaseSupport.class, PurchaseSupportEncoder.INSTANCE);
        componentFactory.create(HandleRecord.class, HandleRecordEncoder.INSTANCE);
        componentFactory.create(StatusRow.class, StatusRowEncoder.INSTANCE);
        componentFactory.create(CabinetComposables.class, CabinetComposablesEncoder.INSTANCE);
        componentFactory.create(HeaderRecord.class, HeaderRecordEncoder.INSTANCE);
        componentFactory.create(ImageComposables.class, ImageComposablesEncoder.INSTANCE);
        componentFactory.create(HintRecord.class, HintRecordEncoder.INSTANCE);
        componentFactory.create(HttpDateParser.class, HttpDateParserEncoder.INSTANCE);
        componentFactory.create(CertificatePinning.class, CertificatePinningEncoder.INSTANCE);
        componentFactory.create(TextFormatEscaper.class, TextFormatEscaperEncoder.INSTANCE);
        componentFactory.create(TraderState.class, TraderStateEncoder.INSTANCE);
        componentFactory.create(SecuritySettingsKt.class, SecuritySettingsKtEncoder.INSTANCE);
        componentFactory.create(SettingsSections.class, SettingsSectionsEncoder.INSTANCE);
        componentFactory.create(MethodLookup.class, MethodLookupEncoder.INSTANCE);
        componentFactory.create(RateCommissionResponseCompanion.class, RateCommissionResponseCompanionEncoder.INSTANCE);
        componentFactory.create(ProfitLossCache.class, ProfitLossCacheEncoder.INSTANCE);
        componentFactory.create(HistogramRecord.class, HistogramRecordEncoder.INSTANCE);
        componentFactory.create(IndexRecord.class, IndexRecordEncoder.INSTANCE);
        componentFactory.create(ProfileScreensKt.class, ProfileScreensKtEncoder.INSTANCE);
        componentFactory.create(ChartUtils.class, ChartUtilsEncoder.INSTANCE);
        componentFactory.create(KeyFormatter.class, KeyFormatterEncoder.INSTANCE);
        componentFactory.create(InputRecord.class, InputRecordEncoder.INSTANCE);
        componentFactory.create(IntervalRecord.class, IntervalRecordEncoder.INSTANCE);
        componentFactory.create(ItemRecord.class, ItemRecordEncoder.INSTANCE);
        componentFactory.create(KernelRecord.class, KernelRecordEncoder.INSTANCE);
        componentFactory.create(LabelRecord.class, LabelRecordEncoder.INSTANCE);
        componentFactory.create(LayerRecord.class, LayerRecordEncoder.INSTANCE);
        componentFactory.create(LevelRecord.class, LevelRecordEncoder.INSTANCE);
        componentFactory.create(LimitRecord.class, LimitRecordEncoder.INSTANCE);
        componentFactory.create(LinkRecord.class, LinkRecordEncoder.INSTANCE);
        componentFactory.create(LocaleRecord.class, LocaleRecordEncoder.INSTANCE);
        componentFactory.create(MarginRecord.class, MarginRecordEncoder.INSTANCE);
        componentFactory.create(MarkerRecord.class, MarkerRecordEncoder.INSTANCE);
        componentFactory.create(MeasureRecord.class, MeasureRecordEncoder.INSTANCE);
        componentFactory.create(MetricRecord.class, MetricRecordEncoder.INSTANCE);
        componentFactory.create(ModeRecord.class, ModeRecordEncoder.INSTANCE);
        componentFactory.create(OffsetRecord.class, OffsetRecordEncoder.INSTANCE);
        componentFactory.create(OptionRecord.class, OptionRecordEncoder.INSTANCE);
        componentFactory.create(OriginRecord.class, OriginRecordEncoder.INSTANCE);
        componentFactory.create(OutcomeRecord.class, OutcomeRecordEncoder.INSTANCE);
        componentFactory.create(OutputRecord.class, OutputRecordEncoder.INSTANCE);
        componentFactory.create(PassRecord.class, PassRecordEncoder.INSTANCE);
        componentFactory.create(PathRecord.class, PathRecordEncoder.INSTANCE);
        componentFactory.create(PhaseRecord.class, PhaseRecordEncoder.INSTANCE);
        componentFactory.create(PointRecord.class, PointRecordEncoder.INSTANCE);
        componentFactory.create(PolicyRecord.class, PolicyRecordEncoder.INSTANCE);
        componentFactory.create(PoolRecord.class, PoolRecordEncoder.INSTANCE);
        componentFactory.create(PriorityRecord.class, PriorityRecordEncoder.INSTANCE);
        componentFactory.create(ProbeRecord.class, ProbeRecordEncoder.INSTANCE);
        componentFactory.create(QualityRecord.class, QualityRecordEncoder.INSTANCE);
        componentFactory.create(QuotaRecord.class, QuotaRecordEncoder.INSTANCE);
        componentFactory.create(RangeRecord.class, RangeRecordEncoder.INSTANCE);
        componentFactory.create(RateRecord.class, RateRecordEncoder.INSTANCE);
        // Last ProtoSchemaDepth entry. ProtoSchemaDepth1 registers the same tag-1 map that
        // ProtoSchemaDepth1Alt registered earlier, so ProxyRegistry may receive that shape twice.
        // How a repeat is handled is up to ProxyRegistry.
        componentFactory.create(RatioRecord.class, ProtoSchemaDepth1.INSTANCE);
        componentFactory.create(ReasonRecord.class, ReasonRecordEncoder.INSTANCE);
        componentFactory.create(RegionRecord.class, RegionRecordEncoder.INSTANCE);
        componentFactory.create(ResultRecord.class, ResultRecordEncoder.INSTANCE);
        componentFactory.create(RetryRecord.class, RetryRecordEncoder.INSTANCE);
        componentFactory.create(RoundRecord.class, RoundRecordEncoder.INSTANCE);
        componentFactory.create(SampleRecord.class, SampleRecordEncoder.INSTANCE);
        componentFactory.create(ScaleRecord.class, ScaleRecordEncoder.INSTANCE);
        componentFactory.create(ScopeRecord.class, ScopeRecordEncoder.INSTANCE);
        componentFactory.create(SegmentRecord.class, SegmentRecordEncoder.INSTANCE);
        componentFactory.create(SequenceRecord.class, SequenceRecordEncoder.INSTANCE);
        componentFactory.create(ShapeRecord.class, ShapeRecordEncoder.INSTANCE);
        componentFactory.create(SignalRecord.class, SignalRecordEncoder.INSTANCE);
        componentFactory.create(SlotRecord.class, SlotRecordEncoder.INSTANCE);
        componentFactory.create(NavFlowsKt.class, NavFlowsKtEncoder.INSTANCE);
        componentFactory.create(SettingsComponentsKt.class, SettingsComponentsKtEncoder.INSTANCE);
    }

    @Override
    public Object apply(Object obj) {
        // Both branches cast and return the same object, so role does not change the result. An
        // input that is neither a byte[] nor null throws ClassCastException, and null passes
        // through unchanged.
        switch (this.role) {
            case 2:
                return (byte[]) obj;
            default:
                return (byte[]) obj;
        }
    }
}
