package api;

/**
 * Suspended frame for loadPreviousContest; key and flag are kept between its steps.
 */
public final class SettingsContinuation extends x70.c_2 {
    public final ContestRepository repository;
    public Object result;
    public int label;
    public String key;
    public Boolean flag;

    public SettingsContinuation(ContestRepository repository, x70.c_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so loadPreviousContest continues this frame from its label.
        this.label |= 0x80000000;
        return this.repository.loadPreviousContest(this);
    }
}
