package app.network;

import okhttp3.Request;
import com.newrelic.agent.android.Agent;

public class NewRelicRequestBuilder {

    private Request.Builder builder;

    /**
     * The header is set only once, at construction. Later changes to the same builder can still
     * add or remove it.
     */
    public NewRelicRequestBuilder(Request.Builder builder) {
        this.builder = builder;
        addNewRelicHeader();
    }

    // Replaces any existing X-NewRelic-ID header with the current id, if one is set.
    private void addNewRelicHeader() {
        String newRelicId = Agent.getCrossProcessId();
        if (newRelicId != null) {
            builder.removeHeader("X-NewRelic-ID");
            builder.addHeader("X-NewRelic-ID", newRelicId);
        }
    }

    public Request build() {
        return builder.build();
    }
}
