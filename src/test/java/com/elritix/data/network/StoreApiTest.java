package com.elritix.data.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elritix.common.network.ApiClient;
import com.elritix.data.network.model.BookModel;
import com.elritix.data.network.model.StoreRecommendModel;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import server.ApiServer;

/** The bookstore's pages come through the app's API client from the server at the configured URL. */
public class StoreApiTest {

    private static ApiServer server;
    private static ApiService api;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ApiServer();
        server.start(0);
        api = new ApiClient(server.url()).create(ApiService.class);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void storePageHoldsTheBooksOfItsSection() {
        Set<String> first = bookNames(api.getStoreRecommend(1).blockingGet());
        Set<String> second = bookNames(api.getStoreRecommend(2).blockingGet());
        assertTrue(first.toString(), first.contains("The Lantern Road"));
        assertTrue(second.toString(), second.contains("The Orchard Case"));
        assertEquals(false, first.contains("The Orchard Case"));
    }

    private static Set<String> bookNames(List<StoreRecommendModel> page) {
        Set<String> names = new TreeSet<>();
        for (StoreRecommendModel section : page) {
            for (BookModel book : section.getBooks()) {
                names.add(book.getName());
            }
        }
        return names;
    }
}
