// Stand-in for the app's API server: the catalogue (books, chapters, their text) read from server/catalogue.json.
package server;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

/** The books the server holds, and the model shapes (BookModel, ChapterDetailModel...) built from them. */
final class Catalogue {

    static final class Chapter {
        int id, index, vip;
        String title, text;
    }

    static final class Book {
        int id, section, classId, authorId, status;
        String className, sub, name, author, cover, intro;
        double score;
        long created;
        final List<String> tags = new ArrayList<>();
        final List<Chapter> chapters = new ArrayList<>();

        int words() {
            int n = 0;
            for (Chapter c : chapters) n += c.text.split("\\s+").length;
            return n;
        }

        Chapter chapter(int chapterId) {
            for (Chapter c : chapters) if (c.id == chapterId) return c;
            return null;
        }

        Chapter last() {
            return chapters.get(chapters.size() - 1);
        }
    }

    /** Coins a locked (vip) chapter costs. */
    static final int PRICE = 10;

    final List<Map<String, Object>> classes = new ArrayList<>();
    final List<Book> books = new ArrayList<>();
    final List<String> hotKeywords = new ArrayList<>();
    final List<Map<String, Object>> products = new ArrayList<>();

    @SuppressWarnings("unchecked")
    static Catalogue load() {
        try (InputStream in = Catalogue.class.getResourceAsStream("/server/catalogue.json")) {
            if (in == null) throw new IllegalStateException("server/catalogue.json is not on the class path");
            Map<String, Object> root = (Map<String, Object>) ApiServer.JSON.fromJson(
                new String(in.readAllBytes(), StandardCharsets.UTF_8));
            Catalogue c = new Catalogue();
            c.classes.addAll((List<Map<String, Object>>) root.get("classes"));
            c.hotKeywords.addAll((List<String>) root.get("hot_keywords"));
            c.products.addAll((List<Map<String, Object>>) root.get("products"));
            for (Map<String, Object> m : (List<Map<String, Object>>) root.get("books")) {
                Book b = new Book();
                b.id = Routes.num(m.get("id"));
                b.section = Routes.num(m.get("section"));
                b.classId = Routes.num(m.get("class"));
                b.className = c.className(b.classId);
                b.sub = (String) m.get("sub");
                b.name = (String) m.get("name");
                b.author = (String) m.get("author");
                b.authorId = Routes.num(m.get("author_id"));
                b.tags.addAll((List<String>) m.get("tags"));
                b.status = Routes.num(m.get("status"));
                b.cover = (String) m.get("cover");
                b.score = ((Number) m.get("score")).doubleValue();
                b.created = ((Number) m.get("created")).longValue();
                b.intro = (String) m.get("intro");
                int i = 0;
                for (Map<String, Object> ch : (List<Map<String, Object>>) m.get("chapters")) {
                    Chapter chapter = new Chapter();
                    chapter.index = ++i;
                    chapter.id = b.id * 100 + i;
                    chapter.title = (String) ch.get("title");
                    chapter.text = (String) ch.get("text");
                    chapter.vip = ch.containsKey("vip") ? Routes.num(ch.get("vip")) : 0;
                    b.chapters.add(chapter);
                }
                c.books.add(b);
            }
            return c;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    String className(int classId) {
        for (Map<String, Object> m : classes) if (Routes.num(m.get("id")) == classId) return (String) m.get("name");
        return "";
    }

    Book book(int id) {
        for (Book b : books) if (b.id == id) return b;
        return null;
    }

    Book need(int id) {
        Book b = book(id);
        if (b == null) throw new ApiServer.Fail(404, 6001, "no such book: " + id);
        return b;
    }

    /** Books of a section; section 0 or a section holding none gives every book. */
    List<Book> inSection(int section) {
        List<Book> out = new ArrayList<>();
        for (Book b : books) if (b.section == section) out.add(b);
        return out.isEmpty() ? new ArrayList<>(books) : out;
    }

    List<Book> byScore(int section) {
        List<Book> list = inSection(section);
        list.sort((a, b) -> Double.compare(b.score, a.score));
        return list;
    }

    List<Book> newest(int section) {
        List<Book> list = inSection(section);
        list.sort((a, b) -> Long.compare(b.created, a.created));
        return list;
    }

    /** Case-insensitive match on name, author, class or tag. */
    List<Book> search(String word, int section) {
        String w = word == null ? "" : word.toLowerCase(Locale.ROOT).trim();
        List<Book> out = new ArrayList<>();
        for (Book b : section == 0 ? books : inSection(section)) {
            String hay = (b.name + " " + b.author + " " + b.className + " " + b.sub + " " + String.join(" ", b.tags))
                .toLowerCase(Locale.ROOT);
            if (w.isEmpty() || hay.contains(w)) out.add(b);
        }
        return out;
    }

    static Map<String, Object> cover(Book b, String base) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("vert", base + "cover/" + b.id + ".png");
        m.put("horz", base + "cover/" + b.id + ".png");
        return m;
    }

    /** BookModel (also the SearchBookModel and RankBookModel keys). */
    static Map<String, Object> bookModel(Book b, String base) {
        Map<String, Object> m = new LinkedHashMap<>();
        Chapter last = b.last();
        m.put("book_id", b.id);
        m.put("section_id", b.section);
        m.put("user_id", b.authorId);
        m.put("book_name", b.name);
        m.put("author_name", b.author);
        m.put("book_label", String.join(",", b.tags));
        m.put("book_intro", b.intro);
        m.put("book_short_intro", b.intro);
        m.put("book_tags", String.join(",", b.tags));
        m.put("book_update", b.created);
        m.put("book_chapters", b.chapters.size());
        m.put("last_chapter_id", last.id);
        m.put("last_chapter_title", last.title);
        m.put("book_words", b.words());
        m.put("book_status", b.status);
        m.put("class_name", b.className);
        m.put("subclass_name", b.sub);
        m.put("book_cover", cover(b, base));
        m.put("book_score", b.score);
        m.put("book_create_time", b.created);
        Map<String, Object> author = new LinkedHashMap<>();
        author.put("author_name", b.author);
        author.put("user_id", b.authorId);
        m.put("author_info", author);
        return m;
    }

    static List<Object> bookModels(List<Book> list, String base) {
        List<Object> out = new ArrayList<>();
        for (Book b : list) out.add(bookModel(b, base));
        return out;
    }

    /** SimpleChapterModel. */
    static Map<String, Object> simpleChapter(Chapter c, long time) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.id);
        m.put("title", c.title);
        m.put("vip", c.vip);
        m.put("price", c.vip != 0 ? PRICE : 0);
        m.put("utime", (int) time);
        return m;
    }

    /**
     * ChapterDetailModel. The content travels as Base64 of its UTF-8 text (the transport encoding that
     * ChapterMapper/ChapterNewMapper hand to ContentCipher.decrypt); locked text is left out.
     */
    static Map<String, Object> chapterDetail(Book b, Chapter c, boolean withContent, boolean neighbours) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.id);
        m.put("name", c.title);
        m.put("vip", c.vip);
        if (neighbours) {
            if (c.index > 1) m.put("prev_chapter", chapterDetail(b, b.chapters.get(c.index - 2), false, false));
            if (c.index < b.chapters.size()) m.put("next_chapter", chapterDetail(b, b.chapters.get(c.index), false, false));
        }
        m.put("content", withContent ? encode(c.text) : "");
        m.put("utime", (int) b.created);
        m.put("chapter_code", c.index);
        return m;
    }

    static String encode(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    /** A plain placeholder cover: one solid colour, the book's own from the catalogue. */
    static byte[] coverPng(Book b) {
        BufferedImage img = new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.decode(b.cover).getRGB();
        for (int y = 0; y < 80; y++) for (int x = 0; x < 60; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
