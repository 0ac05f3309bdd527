package net.torbeto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Looper;

import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import com.welsatra.card.vip.CallResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

/** J97: a service built by ServiceCall.create retries network and HTTP errors and reports on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class ServiceCallTest {

    interface PingApi {
        @GET("ping")
        ServiceCall<Void, Map<String, Object>> ping();
    }

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private PingApi api(String baseUrl) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new CallAdapterFactory())
                .build();
        return ServiceCall.create(PingApi.class, retrofit, RetryController.class);
    }

    @Test
    public void serverErrorIsRetriedAndTheBodyArrivesOnTheMainThread() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"ok\"}"));
        CallResult<Void, Map<String, Object>> recorder = new CallResult<>();

        api(server.url("/").toString()).ping().setNetworkRetry(2, null).enqueue(recorder);
        recorder.await();

        assertNull(recorder.failure.get());
        assertEquals("ok", recorder.response.get().body().get("msg"));
        assertSame(Looper.getMainLooper().getThread(), recorder.thread);
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void retriesRunOutIntoOnFailureWithTheHttpError() throws Exception {
        for (int i = 0; i < 3; i++) server.enqueue(new MockResponse().setResponseCode(503));
        CallResult<Void, Map<String, Object>> recorder = new CallResult<>();

        api(server.url("/").toString()).ping().setNetworkRetry(1, null).enqueue(recorder);
        recorder.await();

        assertNotNull(recorder.failure.get());
        assertEquals(503, ((ApiException) recorder.failure.get()).code());
        assertEquals(2, server.getRequestCount());
    }
}
