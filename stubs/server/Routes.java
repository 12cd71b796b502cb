// Stands in for the app's backend (app.api.ApiService, users/login, users/forgotpassword): the
// endpoints the stand-in server answers, each over a collection of the store. Path segments {c},
// {u} and {t} are the caller's centre id, user id and token (StandInServer checks them); the
// other segments are named as in ApiService. Result words are the ones the app's callers test.
package server;

import static server.Call.reply;
import static server.Store.array;
import static server.Store.bool;
import static server.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

final class Routes {
    private Routes() {
    }

    static void install(StandInServer s) {
        account(s);
        people(s);
        feed(s);
        attendance(s);
        dailyCare(s);
        medicationAndIncidents(s);
        notificationsAndCalendar(s);
        documents(s);
        staffTools(s);
        family(s);
    }

    // ---- sign-in, config, account ----

    private static void account(StandInServer s) {
        s.openPost("users/login", c -> {
            c.require("Email", "Password");
            JsonObject user = first(c.store.find("users", u -> str(u, "email").equalsIgnoreCase(c.str("email"))));
            if (user == null || !str(user, "password").equals(c.str("password")) || !centreMatches(c, user)) {
                return reply("invalid_login", null);
            }
            return signIn(c, user);
        });
        s.openPost("staff/login/pin", c -> {
            c.require("Pin");
            JsonObject user = first(c.store.find("users", u -> !str(u, "pin").isEmpty() && str(u, "pin").equals(c.str("pin"))
                    && !"parent".equals(str(u, "usertype")) && centreMatches(c, u)
                    && (c.str("username").isEmpty() || c.str("username").equalsIgnoreCase(str(u, "username"))
                        || c.str("username").equalsIgnoreCase(str(u, "email")))));
            return user == null ? reply("invalid_pin", null) : signIn(c, user);
        });
        // A reset link goes by email, or by SMS when a phone number is given.
        s.openPost("users/forgotpassword", c -> {
            c.require("Email");
            String to = c.str("email");
            JsonObject user = first(c.store.find("users", u -> str(u, "email").equalsIgnoreCase(to) || (!str(u, "phone").isEmpty() && str(u, "phone").equals(to))));
            if (user == null) return reply("user_not_found", null);
            JsonObject reset = new JsonObject();
            reset.addProperty("userid", str(user, "id"));
            reset.addProperty("sentto", to);
            reset.addProperty("datecreated", Call.now());
            c.store.insert("passwordresets", reset);
            return reply(to.contains("@") ? "email_invite_sent" : "sms_invite_sent", null);
        });
        s.openPost("users/requestaccessv2", c -> {
            c.require("Email");
            c.insert("accessrequests", c.rec);
            return reply("request_sent", null);
        });
        s.openPost("waitlist/add", c -> {
            c.require("ParentFirstname", "Email", "CentreId");
            // The entry joins the list of a centre the server knows.
            if (c.store.find("centres", x -> str(x, "id").equals(c.str("centreid"))).isEmpty()) throw Call.notFound("Centre");
            return reply("added", str(c.insert("waitlist", c.rec), "id"));
        });
        s.get("centres/get/{centreId}", c -> centreList(c, c.p("centreId")));
        s.get("centres/weather/{centreId}/{location}", c -> {
            centreList(c, c.p("centreId"));
            return Store.toArray(c.store.find("weather", w -> str(w, "centreid").equals(c.p("centreId"))));
        });
        // A region's weather of one day (the dated entries).
        s.get("weather/{date}/{region}", c -> Store.toArray(c.store.find("weather", w -> str(w, "date").equals(c.p("date"))
                && (str(w, "region").equalsIgnoreCase(c.p("region")) || str(w, "location").equalsIgnoreCase(c.p("region"))))));
        s.get("loyaltypoints/user/{c}/{u}/{t}", c -> reply(String.valueOf(c.user.has("loyaltypoints") ? c.user.get("loyaltypoints").getAsInt() : 0), c.uid()));
        // The posts of this month against the centre's monthly limit (0: no limit).
        s.get("media/checklimit/{centreId}", c -> {
            JsonObject centre = centreList(c, c.p("centreId")).get(0).getAsJsonObject();
            int limit = centre.has("postlimit") ? centre.get("postlimit").getAsInt() : 0;
            String month = Call.today().substring(0, 7);
            long count = c.store.find("posts", p -> str(p, "centreid").equals(c.p("centreId"))
                    && (Call.day(str(p, "date")).isEmpty() ? Call.day(str(p, "datecreated")) : Call.day(str(p, "date"))).startsWith(month)).size();
            return reply(limit > 0 && count >= limit ? "limit_reached" : "within_limit", c.p("centreId"));
        });
        s.post("users/update", c -> {
            merge(c.user, c.rec, "email", "firstname", "surname", "phone", "avatar", "photo", "picture", "onesignalid", "language", "timelinetype",
                    "password");
            return reply("updated", c.uid());
        });
        s.post("users/logdevice", c -> reply("logged", str(c.insert("devices", c.rec), "id")));
        s.post("parents/device/signin", c -> reply("signed_in", str(c.insert("devicesignins", c.rec), "id")));
        // Signing the device out ends the session: the token is refused from then on.
        s.post("parents/device/signout", c -> {
            c.server.tokens.remove(c.bodyValue("token"));
            return reply("signed_out", c.uid());
        });
        // A centre check-in or check-out (Summary "centre checkin" / "centre checkout") or any other log.
        s.post("users/log", c -> {
            JsonObject log = c.insert("logs", c.rec);
            String summary = c.str("summary").toLowerCase(Locale.ROOT);
            if (summary.contains("checkin") || summary.contains("checkout")) {
                staffStatus(c, c.user, summary.contains("checkout") ? "checked_out" : "checked_in", "");
            }
            return reply("logged", str(log, "id"));
        });
    }

    private static boolean centreMatches(Call c, JsonObject user) {
        return c.str("centreid").isEmpty() || c.str("centreid").equals(str(user, "centreid"));
    }

    // The user as the sign-in answers it: without the password, with a new token and the centre.
    private static JsonObject signIn(Call c, JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        c.server.tokens.put(token, str(user, "id"));
        JsonObject o = user.deepCopy();
        o.remove("password");
        o.addProperty("token", token);
        o.addProperty("result", "logged_in");
        JsonObject centre = c.store.byId("centres", str(user, "centreid"));
        if (centre != null) {
            o.addProperty("centre", str(centre, "name"));
            o.addProperty("alias", str(centre, "alias"));
            o.addProperty("location", str(centre, "location"));
        }
        if ("parent".equals(str(user, "usertype"))) {
            JsonArray children = new JsonArray();
            for (JsonObject child : childrenOf(c, str(user, "id"))) children.add(childRow(c, child, Call.today()));
            o.add("children", children);
        }
        return o;
    }

    private static JsonArray centreList(Call c, String centreId) {
        JsonObject centre = c.mine("centres", centreId);
        JsonArray a = new JsonArray();
        a.add(centre.deepCopy());
        return a;
    }

    // ---- people: staff, parents, children, rooms, visitors ----

    private static void people(StandInServer s) {
        s.get("children/getbyparent/{c}/{u}/{t}", c -> rows(c, childrenOf(c, c.uid())));
        s.get("children/get/{c}/{u}/{t}", c -> rows(c, visibleChildren(c)));
        StandInServer.Handler search = c -> {
            String q = c.p("search").toLowerCase(Locale.ROOT);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject child : visibleChildren(c)) if (str(child, "name").toLowerCase(Locale.ROOT).contains(q)) found.add(child);
            return rows(c, found);
        };
        s.get("children/search/{c}/{u}/{t}/{search}", search);
        // The staff menu sends its search as typed, an empty one too (a path ending in "/"): every child.
        s.get("children/search/{c}/{u}/{t}", search);
        s.get("children/tags/{c}/{u}/{t}", c -> rows(c, visibleChildren(c)));
        s.get("tasks/allergies/{c}/{u}/{t}", c -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject child : visibleChildren(c)) if (bool(child, "hasallergies") || !str(child, "allergy").isEmpty()) found.add(child);
            return rows(c, found);
        });
        s.get("staff/getall/{c}/{u}/{t}", c -> withoutSecrets(c.items("users", "usertype", "staff")));
        s.get("staff/get/{c}/{staffId}/{u}/{t}", c -> withoutSecrets(List.of(c.one("users", c.p("staffId")))));
        s.get("staff/location/{c}/{u}/{t}", c -> withoutSecrets(c.items("users", "usertype", "staff")));
        s.get("parents/details/get/{c}/{u}/{t}", c -> withoutSecrets(c.isStaff() ? c.items("users", "usertype", "parent") : List.of(c.user)));
        s.get("parents/details/getbychild/{childId}/{c}/{u}/{t}", c -> {
            JsonObject child = c.one("children", c.p("childId"));
            List<JsonObject> parents = new ArrayList<>();
            for (String id : ids(str(child, "parentid"))) if (c.store.byId("users", id) != null) parents.add(c.store.byId("users", id));
            return withoutSecrets(parents);
        });
        s.post("parents/details/update", c -> {
            merge(c.user, c.rec, "firstname", "surname", "email", "phone", "address", "suburb", "state", "postcode", "relationship",
                    "workphone", "homephone", "crn");
            // The form's date of birth (Dob) is the parent's dateofbirth that details/get gives back.
            if (c.rec.has("dob")) {
                JsonObject dob = new JsonObject();
                dob.add("dateofbirth", c.rec.get("dob"));
                Call.merge(c.user, dob);
            }
            return reply("updated", c.uid());
        });
        s.post("staff/update", c -> {
            JsonObject staff = c.mine("users", c.str("id").isEmpty() ? c.uid() : c.str("id"));
            // A new sign-in PIN (Settings, reset PIN): refused when another staff member of the centre has it.
            if (!c.str("pin").isEmpty()) {
                if (!c.store.find("users", u -> str(u, "pin").equals(c.str("pin")) && !str(u, "id").equals(str(staff, "id"))
                        && str(u, "centreid").equals(str(staff, "centreid"))).isEmpty()) return reply("pin_error", null);
                staff.addProperty("pin", c.str("pin"));
                return reply("updated", str(staff, "id"));
            }
            merge(staff, c.rec, "firstname", "surname", "email", "contactno", "phone", "address", "suburb", "state", "postcode", "dob",
                    "emergencycontact", "emergencycontactno", "nextofkin", "taxid", "bankaccount", "bankbsb", "usi");
            return reply("staff_updated", str(staff, "id"));
        });
        s.post("children/update", c -> c.update("children", "updated"));
        s.get("centres/rooms/{c}/{u}/{t}", c -> rooms(c, false));
        s.get("staff/dataforleftmenu/{c}/{u}/{t}", c -> rooms(c, true));
        // The visitors signed in today; the app reads a visit's id as "userid".
        s.get("visitors/get/{c}/{u}/{t}", c -> {
            JsonArray in = new JsonArray();
            for (JsonObject v : c.items("visitors")) {
                if (!str(v, "reportdate").equals(Call.today()) || bool(v, "signedout")) continue;
                JsonObject o = v.deepCopy();
                o.addProperty("userid", str(v, "id"));
                in.add(o);
            }
            return in;
        });
        s.get("visitors/regular/get/{c}/{u}/{t}", c -> Store.toArray(c.store.find("regularvisitors", v -> str(v, "centreid").equals(c.centre()))));
        // The kiosk signs a visitor in (Name, CentreId) or out ("Action": "signout" or "SignOut":
        // true, and the visit's Id).
        s.openPost("visitors/log", c -> {
            boolean out = bool(c.rec, "signout") || c.str("action").equalsIgnoreCase("signout");
            if (out && c.str("token").isEmpty()) {
                JsonObject visit = c.mine("visitors", c.str("id"));
                c.centreId = str(visit, "centreid");
            } else {
                c.identify("staffid");
            }
            if (out) {
                JsonObject answer = c.update("visitors", "visitor_successfully_logged");
                JsonObject visit = c.store.byId("visitors", c.str("id"));
                visit.addProperty("signedout", true);
                visit.addProperty("signouttime", Call.now());
                return answer;
            }
            c.require("Name");
            JsonObject visit = c.insert("visitors", c.rec);
            visit.addProperty("signintime", Call.now());
            return reply("visitor_successfully_logged", str(visit, "id"));
        });
        s.post("families/invite", c -> {
            c.require("Email", "Firstname");
            JsonObject invite = c.insert("invites", c.rec);
            return reply("email_invite_sent", str(invite, "id"));
        });
        // The kiosk finds a parent, and the children to sign in, by the parent's PIN.
        s.openPost("parents/getchildbypin", c -> {
            c.identify();
            c.require("Pin");
            JsonObject parent = first(c.store.find("users", u -> "parent".equals(str(u, "usertype")) && str(u, "pin").equals(c.str("pin"))
                    && str(u, "centreid").equals(c.centre())));
            // A refusal names its reason in errorcode, which the kiosk shows.
            List<JsonObject> children = parent == null ? List.of() : childrenOf(c, str(parent, "id"));
            if (parent == null || children.isEmpty()) {
                JsonObject refused = reply(parent == null ? "invalid_pin" : "no_children", null);
                refused.addProperty("errorcode", str(refused, "result"));
                return refused;
            }
            JsonObject o = withoutSecrets(List.of(parent)).get(0).getAsJsonObject();
            o.add("children", rows(c, children));
            o.addProperty("result", "found");
            return o;
        });
    }

    private static List<JsonObject> childrenOf(Call c, String parentId) {
        return c.store.find("children", ch -> ids(str(ch, "parentid")).contains(parentId));
    }

    // Staff see the centre's children, parents their own.
    private static List<JsonObject> visibleChildren(Call c) {
        return c.isStaff() ? c.items("children") : childrenOf(c, c.uid());
    }

    private static JsonArray withoutSecrets(List<JsonObject> users) {
        JsonArray a = Store.toArray(users);
        for (JsonElement e : a) {
            JsonObject o = e.getAsJsonObject();
            o.remove("password");
            o.remove("pin");
            // The name the lists show, as the server builds it from the first name and surname.
            String full = (str(o, "firstname") + " " + str(o, "surname")).trim();
            if (str(o, "name").isEmpty()) o.addProperty("name", full);
            if (str(o, "fullname").isEmpty()) o.addProperty("fullname", full);
        }
        return a;
    }

    // The rooms of the centre with their children and the staff checked in to each.
    private static JsonArray rooms(Call c, boolean withChildren) {
        JsonArray a = new JsonArray();
        for (JsonObject room : c.items("rooms")) {
            JsonObject o = room.deepCopy();
            String id = str(room, "id");
            o.addProperty("roomid", id);
            if (str(o, "roomname").isEmpty()) o.addProperty("roomname", str(room, "name"));
            List<JsonObject> children = c.items("children", "roomid", id);
            o.addProperty("childcount", children.size());
            JsonArray staff = withoutSecrets(c.store.find("users", u -> id.equals(str(u, "roomid")) && "checked_in".equals(str(u, "status"))));
            o.add("staff", staff);
            o.addProperty("isratiomet", staff.size() >= (room.has("requiredstaff") ? room.get("requiredstaff").getAsInt() : 0));
            if (withChildren) o.add("children", rows(c, children));
            a.add(o);
        }
        return a;
    }

    // ---- the feed, posts, comments, likes ----

    private static void feed(StandInServer s) {
        s.get("timeline/getfiltered/{c}/{u}/{t}/{filter}/{limit}/{skip}", c -> Call.page(timeline(c, c.p("filter")), c.num("limit", 20), c.num("skip", 0)));
        s.get("timeline/getcollage/{c}/{u}/{t}/{limit}/{skip}", c -> {
            List<JsonObject> media = new ArrayList<>();
            for (JsonObject post : timeline(c, "-")) if (!str(post, "mediaurl").isEmpty()) media.add(post);
            return Call.page(media, c.num("limit", 20), c.num("skip", 0));
        });
        s.get("timeline/{type}/{c}/{u}/{t}/{filter}/{limit}/{skip}", c -> Call.page(timeline(c, c.p("filter")), c.num("limit", 20), c.num("skip", 0)));
        s.get("media/getdetails/{postId}/{c}/{u}/{t}", c -> {
            JsonObject post = c.one("posts", c.p("postId"));
            post.add("commentlist", Store.toArray(c.store.find("comments", m -> str(m, "postid").equals(c.p("postId")))));
            return post;
        });
        s.get("media/getrelatedposts/{postId}/{c}/{u}/{t}", c -> {
            JsonObject post = c.one("posts", c.p("postId"));
            // The children's other posts; with none there is nothing to link to.
            int n = related(c, ids(str(post, "children"))).size() - 1;
            return reply(String.valueOf(n), n > 0 ? c.p("postId") : null);
        });
        s.post("posts/related", c -> Call.page(related(c, ids(c.str("childrenids"))), num(c.rec, "limit", 20), num(c.rec, "skip", 0)));
        s.get("media/likes/get/{postId}/{centreId}", c -> {
            JsonObject post = c.one("posts", c.p("postId"));
            List<JsonObject> users = new ArrayList<>();
            for (JsonElement id : array(post, "likeusers")) {
                JsonObject u = c.store.byId("users", id.getAsString());
                if (u != null) users.add(u);
            }
            return withoutSecrets(users);
        });
        // The centre's children, each marked (istagged) whether a post of the last seven days tags
        // them; the screen counts those not tagged.
        s.get("media/nottagged/{c}/{u}/{t}", c -> {
            String since = LocalDate.now().minusDays(7).toString();
            List<String> tagged = new ArrayList<>();
            for (JsonObject post : c.items("posts")) {
                String day = Call.day(str(post, "date")).isEmpty() ? Call.day(str(post, "datecreated")) : Call.day(str(post, "date"));
                if (day.compareTo(since) >= 0) tagged.addAll(ids(str(post, "children")));
            }
            JsonArray a = rows(c, c.items("children"));
            for (JsonElement e : a) e.getAsJsonObject().addProperty("istagged", tagged.contains(str(e.getAsJsonObject(), "id")));
            return a;
        });
        // A post needs its text or its media.
        s.post("media/post", c -> {
            if (c.str("mediaurl").isEmpty()) c.require("Post");
            JsonObject post = c.insert("posts", c.rec);
            post.addProperty("date", System.currentTimeMillis());
            post.addProperty("userid", c.uid());
            post.addProperty("username", c.userName());
            post.addProperty("likes", 0);
            post.addProperty("comments", 0);
            return reply("added", str(post, "id"));
        });
        s.post("media/post/update", c -> c.update("posts", "updated"));
        s.post("media/post/delete", c -> {
            c.require("Id");
            JsonObject post = c.one("posts", c.str("id"));
            if (!c.isStaff() && !str(post, "userid").equals(c.uid())) throw new Call.Refusal(403, "not_allowed", "Only the author may delete the post");
            c.store.remove("posts", c.str("id"));
            c.store.all("comments").removeIf(m -> str(m, "postid").equals(c.str("id")));
            return reply("post_deleted", c.str("id"));
        });
        s.post("media/post/pin", c -> {
            c.require("Id");
            JsonObject post = c.mine("posts", c.str("id"));
            boolean pinned = c.rec.has("pinned") ? bool(c.rec, "pinned") : !bool(post, "ispinned");
            post.addProperty("ispinned", pinned);
            return reply(pinned ? "pinned" : "unpinned", c.str("id"));
        });
        s.post("notifications/post/mute", c -> {
            c.require("Id");
            JsonObject post = c.mine("posts", c.str("id"));
            return reply(toggle(array(post, "mutedby"), c.uid()) ? "muted" : "unmuted", c.str("id"));
        });
        // A like toggles; the answer is the post as it is now.
        s.post("media/activity/like", c -> {
            c.require("PostId");
            JsonObject post = c.mine("posts", c.str("postid"));
            toggle(array(post, "likeusers"), c.uid());
            post.addProperty("likes", array(post, "likeusers").size());
            // The post as it now stands, its like count and likers as the like's answer names them.
            JsonObject o = post.deepCopy();
            o.addProperty("totallikes", array(post, "likeusers").size());
            o.add("likedby", array(post, "likeusers").deepCopy());
            o.addProperty("result", "liked");
            return o;
        });
        s.post("media/activity/likecomment", c -> {
            c.require("Id");
            JsonObject comment = c.mine("comments", c.str("id"));
            // The likers' ids are kept under likedby; likes and likeusers hold them as users.
            boolean liked = toggle(array(comment, "likedby"), c.uid());
            JsonArray likes = new JsonArray();
            for (JsonElement id : array(comment, "likedby")) likes.add(userRef(c, id.getAsString()));
            comment.add("likes", likes);
            comment.add("likeusers", likes);
            return reply(liked ? "liked" : "unliked", c.str("id"));
        });
        s.post("media/activity/track", c -> reply("tracked", str(c.insert("tracking", c.rec), "id")));
        s.post("newsletter/track", c -> reply("tracked", str(c.insert("tracking", c.rec), "id")));
        // The outside feeds, their hosts pointed here (NetworkModule.PREF_FEED_URL): a playlist's
        // videos as the video feed's entries, and the news as RSS 2.0 items.
        s.get("feeds/videos.xml", c -> {
            List<JsonObject> videos = c.store.find("videofeed", v -> str(v, "playlistid").equals(c.p("playlist_id")));
            if (videos.isEmpty()) throw Call.notFound("Playlist " + c.p("playlist_id"));
            // Each entry written here holds only the video id, title and published date, and the
            // feed has no title, author or link of its own; YouTube's own playlist feed also gives
            // each entry elements such as id, link, author, updated and media:group, so a reader
            // that needs any of those finds nothing in this stub.
            StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<feed xmlns:yt=\"http://www.youtube.com/xml/schemas/2015\" xmlns=\"http://www.w3.org/2005/Atom\">\n");
            for (JsonObject v : videos) {
                xml.append("<entry><yt:videoId>").append(xml(str(v, "videoid"))).append("</yt:videoId><title>")
                        .append(xml(str(v, "title"))).append("</title><published>").append(xml(str(v, "published"))).append("</published></entry>\n");
            }
            return xml.append("</feed>\n").toString();
        });
        s.get("rss/mind_brain/parenting.xml", c -> {
            StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\"><channel><title>News</title>\n");
            for (JsonObject n : c.store.all("newsfeed")) {
                xml.append("<item><title>").append(xml(str(n, "title"))).append("</title><link>").append(xml(str(n, "link")))
                        .append("</link><description>").append(xml(str(n, "description"))).append("</description><pubDate>")
                        .append(xml(str(n, "pubdate"))).append("</pubDate></item>\n");
            }
            return xml.append("</channel></rss>\n").toString();
        });
        // One vote per user: a second replaces the first. The feed gives the votes as pollresults.
        s.post("poll/vote", c -> {
            c.require("Id", "Vote");
            JsonObject post = c.mine("posts", c.str("id"));
            JsonArray results = array(post, "pollresults");
            for (int i = results.size() - 1; i >= 0; i--) {
                if (str(results.get(i).getAsJsonObject(), "userid").equals(c.uid())) results.remove(i);
            }
            JsonObject vote = new JsonObject();
            vote.addProperty("vote", c.str("vote"));
            vote.addProperty("userid", c.uid());
            vote.addProperty("username", c.userName());
            vote.addProperty("other", c.str("other"));
            results.add(vote);
            return reply("poll_updated", c.str("id"));
        });
        // A comment names its post by PostId (or Id); it needs its text or its media.
        s.post("media/comments", c -> {
            if (c.str("mediaurl").isEmpty()) c.require("Comment");
            String postId = c.str("postid").isEmpty() ? c.str("id") : c.str("postid");
            JsonObject post = c.mine("posts", postId);
            JsonObject rec = c.rec.deepCopy();
            rec.addProperty("postid", postId);
            JsonObject comment = c.insert("comments", rec);
            comment.addProperty("userid", c.uid());
            comment.addProperty("username", c.userName());
            comment.addProperty("text", c.str("comment"));
            post.addProperty("comments", c.store.find("comments", m -> str(m, "postid").equals(postId)).size());
            return reply("commented", str(comment, "id"));
        });
        s.post("media/comments/delete", c -> {
            c.require("Id");
            JsonObject comment = c.one("comments", c.str("id"));
            c.store.remove("comments", c.str("id"));
            JsonObject post = c.store.byId("posts", str(comment, "postid"));
            if (post != null) post.addProperty("comments", c.store.find("comments", m -> str(m, "postid").equals(str(comment, "postid"))).size());
            return reply("comment_deleted", c.str("id"));
        });
        // Feedback is kept, and the post carries it (its "feedback", as the feed reads it).
        s.post("posts/feedback/add", c -> {
            JsonObject post = c.mine("posts", c.str("postid"));
            JsonObject answer = c.add("postfeedback", "feedback_provided", "PostId");
            JsonObject feedback = new JsonObject();
            feedback.addProperty("id", str(answer, "id"));
            feedback.addProperty("userid", c.uid());
            feedback.addProperty("username", c.userName());
            feedback.addProperty("content", c.str("comment"));
            array(post, "feedback").add(feedback);
            return answer;
        });
        s.get("tasks/gettags/{c}/{u}/{t}", c -> {
            JsonObject tags = first(c.items("uploadtags"));
            return tags == null ? new JsonObject() : tags.deepCopy();
        });
        s.get("tasks/getcustomtags/{c}/{u}/{t}", c -> c.list("customtags"));
    }

    private static String xml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // The posts of the centre that the caller may see, for a filter of HomeFragment's: "-" (all),
    // "draft", "announcements", "review", "children", "parents", "popular", "portfolio", "mypost",
    // "roomid_<id>", "search_<text>" or a poster's user id.
    private static List<JsonObject> timeline(Call c, String filter) {
        List<String> mine = new ArrayList<>();
        for (JsonObject child : childrenOf(c, c.uid())) mine.add(str(child, "id"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject post : c.items("posts")) {
            boolean own = str(post, "userid").equals(c.uid());
            if (bool(post, "isdraft") && !own && !"draft".equals(filter)) continue;
            if (!c.isStaff() && !own && !bool(post, "isannouncement") && !ids(str(post, "children")).isEmpty()
                    && ids(str(post, "children")).stream().noneMatch(mine::contains)) continue;
            boolean keep = switch (filter) {
                case "-", "", "popular" -> !bool(post, "isdraft") || own;
                case "draft" -> bool(post, "isdraft") && own;
                case "announcements" -> bool(post, "isannouncement");
                case "review" -> bool(post, "isreview");
                case "portfolio" -> !str(post, "portfolio").isEmpty() && !str(post, "portfolio").equals("false");
                case "mypost" -> own;
                case "children" -> !ids(str(post, "children")).isEmpty();
                case "parents" -> "parent".equals(str(post, "usertype"));
                // A search ("search_" and the typed text) finds the words in the title or the text.
                default -> filter.startsWith("search_") ? (str(post, "title") + " " + str(post, "post")).toLowerCase().contains(filter.substring(7).trim().toLowerCase())
                        : filter.startsWith("roomid_") ? filter.substring(7).equals(str(post, "roomid")) : filter.equals(str(post, "userid"));
            };
            if (keep) found.add(post);
        }
        if ("popular".equals(filter)) found.sort((a, b) -> num(b, "likes", 0) - num(a, "likes", 0));
        return found;
    }

    private static List<JsonObject> related(Call c, List<String> children) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject post : timeline(c, "-")) if (ids(str(post, "children")).stream().anyMatch(children::contains)) found.add(post);
        return found;
    }

    // ---- attendance, sign-in and out, kiosk, visitors, evacuation ----

    private static void attendance(StandInServer s) {
        // The room's children of the day; the room named by id or (as the attendance list asks) by name.
        s.get("tasks/attendances/bydate/{c}/{u}/{t}/{date}/{roomId}/{tag}", c -> {
            JsonArray a = new JsonArray();
            List<JsonObject> children = c.items("children", "roomid", c.p("roomId"));
            if (children.isEmpty()) children = c.items("children", "roomname", c.p("roomId"));
            for (JsonObject child : children) a.add(childRow(c, child, c.dayParam("date")));
            return a;
        });
        // The room's attendances of the five days from the week's Monday; every room's when the
        // room is left empty ("All").
        for (String path : new String[] {"tasks/attendances/byweek/{c}/{u}/{t}/{date}/{roomId}", "tasks/attendances/byweek/{c}/{u}/{t}/{date}"}) {
            s.get(path, c -> {
                LocalDate monday = LocalDate.parse(c.dayParam("date")).with(java.time.DayOfWeek.MONDAY);
                JsonArray a = new JsonArray();
                for (JsonObject child : c.items("children", "roomid", c.p("roomId"))) {
                    for (int i = 0; i < 5; i++) a.add(childRow(c, child, monday.plusDays(i).toString()));
                }
                return a;
            });
        }
        s.get("parents/children/attendances/{c}/{u}/{t}/{date}", c -> rows(c, childrenOf(c, c.uid()), c.dayParam("date")));
        // A child's attendances: "upcoming" (from today, booked casual days too), "previous" (before
        // today) or "notattending".
        s.get("children/attendances/{filter}/{c}/{childId}/{u}/{t}/{skip}/{limit}", c -> {
            String today = Call.today();
            List<JsonObject> found;
            if (c.p("filter").equalsIgnoreCase("notattending")) {
                found = c.items("nonattendances", "childid", c.p("childId"));
            } else {
                boolean upcoming = c.p("filter").equalsIgnoreCase("upcoming");
                found = c.store.find("attendances", a -> str(a, "childid").equals(c.p("childId"))
                        && (upcoming ? str(a, "attendancedate").compareTo(today) >= 0 : str(a, "attendancedate").compareTo(today) < 0));
                // A booked day as an attendance row: its status a number, as the attendance's is (0, to come).
                if (upcoming) for (JsonObject b : c.store.find("bookings", b -> str(b, "childid").equals(c.p("childId"))
                        && "booked".equals(str(b, "status")) && str(b, "attendancedate").compareTo(today) >= 0)) {
                    JsonObject o = b.deepCopy();
                    o.addProperty("status", 0);
                    found.add(o);
                }
            }
            return Call.page(found, c.num("limit", 20), c.num("skip", 0));
        });
        // The parent's children as the non-attendance form lists them for the day (isabsent when
        // already reported).
        s.get("parents/children/nonattendances/{c}/{u}/{t}/{date}", c -> rows(c, childrenOf(c, c.uid()), c.dayParam("date")));
        // Staff sign children in and out (ChildId, or ChildrenIds); with neither, the staff member
        // checks in to the centre.
        s.openPost("staff/children/checkin", c -> {
            c.identify("signinparentid", "staffid", "userid");
            // The attendance list's bulk form names the children under ChildrenIds.
            if (c.str("childid").isEmpty() && !ids(c.str("childrenids")).isEmpty()) c.rec.addProperty("childid", String.join(",", ids(c.str("childrenids"))));
            if (c.str("childid").isEmpty()) {
                if (c.user == null) throw new Call.Refusal(200, "invalid_token", "No token given");
                staffStatus(c, c.user, "checked_in", c.str("roomid"));
                return reply("checked_in", c.uid());
            }
            return sign(c, true, "checked_in");
        });
        s.openPost("staff/children/checkout", c -> {
            c.identify("signoutparentid", "staffid", "userid");
            // The attendance list's bulk form names the children under ChildrenIds.
            if (c.str("childid").isEmpty() && !ids(c.str("childrenids")).isEmpty()) c.rec.addProperty("childid", String.join(",", ids(c.str("childrenids"))));
            if (c.str("childid").isEmpty()) {
                if (c.user == null) throw new Call.Refusal(200, "invalid_token", "No token given");
                staffStatus(c, c.user, "checked_out", "");
                return reply("checked_out", c.uid());
            }
            return sign(c, false, "checked_out");
        });
        s.openPost("parents/child/signin", c -> {
            c.identify("signinparentid", "staffid", "userid");
            return sign(c, true, "checked_in");
        });
        s.openPost("parents/child/signout", c -> {
            c.identify("signoutparentid", "staffid", "userid");
            return sign(c, false, "checked_out");
        });
        // Adds a signature (and the signing parent) to a child's attendance of a day.
        // Room (a room's name, from the attendance list's change of room) moves the attendance there.
        s.post("tasks/attendances/update", c -> {
            if (!c.str("room").isEmpty()) {
                JsonObject room = first(c.store.find("rooms", r -> str(r, "name").equals(c.str("room")) && str(r, "centreid").equals(c.centre())));
                if (room == null) throw Call.notFound("Room " + c.str("room"));
                c.rec.addProperty("roomid", str(room, "id"));
                c.rec.addProperty("roomname", str(room, "name"));
                c.rec.remove("room");
            }
            return changeAttendance(c, "attendance_updated");
        });
        // Reverts the row's attendance (AttendanceId, as the list sends it; or its non-attendance):
        // the child's non-attendance of the day goes and its sign-in and sign-out are cleared.
        s.post("tasks/attendances/revert", c -> {
            c.require("AttendanceId");
            JsonObject row = c.store.byId("attendances", c.str("attendanceid"));
            if (row == null) row = c.store.byId("nonattendances", c.str("attendanceid"));
            if (row == null) throw Call.notFound("Attendance " + c.str("attendanceid"));
            String childId = str(row, "childid"), day = str(row, "attendancedate");
            child(c, childId);
            for (JsonObject n : c.store.find("nonattendances", x -> str(x, "childid").equals(childId) && str(x, "attendancedate").equals(day))) {
                c.store.remove("nonattendances", str(n, "id"));
            }
            JsonObject a = attendanceOf(c, childId, day);
            synchronized (a) {
                for (String k : new String[] {"signintime", "signindatetime", "signinid", "signinname", "signouttime", "signoutdatetime", "signoutid", "signoutname", "signature", "insignature", "outsignature"}) a.remove(k);
                a.addProperty("attendancestatus", 0);
                a.addProperty("status", 0);
            }
            return reply("reverted", str(a, "id"));
        });
        s.post("tasks/attendances/secondentry", c -> {
            c.rec.addProperty("needssecondsignature", false);
            return changeAttendance(c, "recorded");
        });
        s.post("children/attendance/update", c -> changeAttendance(c, "recorded"));
        // The days (Dates "2026-12-17,2026-12-18", Date or AttendanceDate; today when none) the
        // children will not attend; a child and day recorded before is not recorded again.
        s.post("children/nonattendance", c -> {
            c.require("ChildId");
            String dates = c.str("dates").isEmpty() ? c.str("date") : c.str("dates");
            List<String> days = new ArrayList<>();
            for (String d : ids(dates.isEmpty() ? c.str("attendancedate") : dates)) days.add(Call.day(d));
            if (days.isEmpty()) days.add(Call.today());
            for (String id : ids(c.str("childid"))) {
                if (!c.store.find("nonattendances", n -> str(n, "childid").equals(id) && days.contains(str(n, "attendancedate"))).isEmpty()) {
                    return reply("not_recorded", null);
                }
            }
            String last = null;
            for (String id : ids(c.str("childid"))) {
                child(c, id);
                for (String day : days) {
                    JsonObject rec = c.rec.deepCopy();
                    rec.addProperty("childid", id);
                    rec.addProperty("attendancedate", day);
                    rec.addProperty("isabsent", true);
                    last = str(c.insert("nonattendances", rec), "id");
                }
            }
            return reply("nonattendance_recorded", last);
        });
        s.post("children/handover/add", c -> {
            c.require("ChildId");
            boolean attending = false;
            for (String id : ids(c.str("childid"))) attending |= num(attendanceOf(c, id, Call.today()), "attendancestatus", 0) == 1;
            if (!attending) return reply("no_children_attending", null);
            return reply("added", str(c.insert("handovers", c.rec), "id"));
        });
        // Staff sign themselves in or out at the kiosk by PIN; the answer says which.
        s.post("staff/checkinout/pin", c -> {
            c.require("Pin");
            JsonObject staff = first(c.store.find("users", u -> str(u, "pin").equals(c.str("pin")) && !"parent".equals(str(u, "usertype"))
                    && str(u, "centreid").equals(c.centre())));
            if (staff == null) return reply("invalid_pin", null);
            boolean in = !"checked_in".equals(str(staff, "status"));
            staffStatus(c, staff, in ? "checked_in" : "checked_out", c.str("roomid"));
            JsonObject o = reply("logged", str(staff, "id"));
            o.addProperty("message", (in ? "checked in: " : "checked out: ") + str(staff, "firstname"));
            return o;
        });
        s.post("staff/checkinout/admin", c -> {
            String id = c.str("staffid").isEmpty() ? c.uid() : c.str("staffid");
            JsonObject staff = c.mine("users", id);
            // Status "signin" / "signout" says which; else a checked-in member is checked out.
            String status = c.str("status").toLowerCase(Locale.ROOT);
            boolean out = status.equals("signout") || !c.str("checkout").isEmpty()
                    || !status.equals("signin") && "checked_in".equals(str(staff, "status")) && c.str("checkin").isEmpty();
            staffStatus(c, staff, out ? "checked_out" : "checked_in", c.str("roomid"));
            return reply("logged", id);
        });
        s.post("staff/status/update", c -> {
            c.require("Status");
            JsonObject rec = c.rec.deepCopy();
            if (str(rec, "staffid").isEmpty()) rec.addProperty("staffid", c.uid());
            return reply("blockout_added", str(c.insert("staffstatus", rec), "id"));
        });
        s.post("staff/checkout/comments", c -> c.add("staffcomments", "comments_added", "Comments"));
        s.get("staff/centrestatus/{u}/{t}/{c}", c -> reply(str(c.user, "status").isEmpty() ? "checked_out" : str(c.user, "status"), c.uid()));
        // The centre's responsible person: the staff member who signed in as such last (at the
        // kiosk by PIN and signature; "logged" as for a check-in by PIN).
        s.post("staff/rp/signin", c -> {
            JsonObject staff = c.str("pin").isEmpty() ? c.mine("users", c.str("staffid").isEmpty() ? c.uid() : c.str("staffid"))
                    : first(c.store.find("users", u -> str(u, "pin").equals(c.str("pin")) && !"parent".equals(str(u, "usertype"))
                    && str(u, "centreid").equals(c.centre())));
            if (staff == null) return reply("invalid_pin", null);
            for (JsonObject u : c.items("users", "usertype", "staff")) u.remove("isresponsibleperson");
            staff.addProperty("isresponsibleperson", true);
            staff.addProperty("rpsignintime", Call.now());
            staff.addProperty("rpsignature", c.str("signature"));
            c.mine("centres", c.centre()).addProperty("responsibleperson", (str(staff, "firstname") + " " + str(staff, "surname")).trim());
            JsonObject o = reply("logged", str(staff, "id"));
            o.addProperty("message", "responsible person: " + str(staff, "firstname"));
            return o;
        });
        s.get("staff/responsibleperson/{u}/{t}/{c}", c -> withoutSecrets(c.store.find("users", u -> bool(u, "isresponsibleperson") && str(u, "centreid").equals(c.centre()))));
        s.get("centres/evacuation/{c}/{u}/{t}", c -> {
            JsonObject last = null;
            for (JsonObject e : c.items("evacuations")) last = e;
            if (last != null) return last.deepCopy();
            JsonObject o = reply("none", null);
            o.add("children", rows(c, c.items("children")));
            return o;
        });
        // A drill the staff member signs off (its answers and the uploaded signature); with an Id,
        // the drill signed off before.
        s.post("centres/evacuation/update", c -> c.str("id").isEmpty() ? c.add("evacuations", "updated", "Signature") : c.update("evacuations", "updated"));
    }

    // Signs each child of ChildId ("4,9") in or out today.
    private static JsonObject sign(Call c, boolean in, String result) {
        c.require("ChildId");
        String time = LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm"));
        String last = null;
        List<String> children = ids(c.str("childid"));
        for (String id : children) {
            child(c, id);
            JsonObject a = attendanceOf(c, id, Call.today());
            if (!in && num(a, "attendancestatus", 0) != 1) return reply("not_signed_in", str(a, "id"));
        }
        for (String id : children) {
            JsonObject a = attendanceOf(c, id, Call.today());
            // Another request may be reading the attendance (childRow): changed under its lock.
            synchronized (a) {
                String side = in ? "signin" : "signout";
                a.addProperty(side + "time", time);
                a.addProperty(side + "datetime", Call.now());
                a.addProperty(side + "id", c.uid());
                a.addProperty(side + "name", c.str(side + "parent").isEmpty() ? c.userName() : c.str(side + "parent"));
                if (!c.str(side + "parentid").isEmpty()) a.addProperty(side + "parentid", c.str(side + "parentid"));
                String signature = c.str(in ? "signaturein" : "signatureout");
                if (!signature.isEmpty()) a.addProperty(in ? "insignature" : "outsignature", signature);
                for (String k : new String[] {"comments", "sunscreen", "medication", "estimatedpickuptime"}) if (c.rec.has(k)) a.add(k, c.rec.get(k));
                a.addProperty("attendancestatus", in ? 1 : 2);
                a.addProperty("status", in ? 1 : 2);
                a.addProperty("attended", true);
                a.addProperty(in ? "intime" : "outtime", Call.now());
                last = str(a, "id");
            }
        }
        return reply(result, last);
    }

    // Each child of ChildId: its attendance of the day changed by the body.
    private static JsonObject changeAttendance(Call c, String result) {
        c.require("ChildId");
        String last = null;
        for (String id : ids(c.str("childid"))) {
            JsonObject a = attendanceOf(c, id, dayOf(c, "attendancedate"));
            JsonObject change = c.rec.deepCopy();
            change.addProperty("childid", id);
            change.remove("attendancedate");
            Call.merge(a, change);
            last = str(a, "id");
        }
        return reply(result, last);
    }

    // The child of the caller's centre (a parent's own), else 404 or 403.
    private static JsonObject child(Call c, String id) {
        JsonObject child = c.store.byId("children", id);
        if (child == null || !c.centre().isEmpty() && !str(child, "centreid").equals(c.centre())) throw Call.notFound("Child " + id);
        if (!c.isStaff() && !ids(str(child, "parentid")).contains(c.uid())) throw new Call.Refusal(403, "not_allowed", "Not a child of this parent");
        return child;
    }

    // The child's attendance of the day, made when there is none yet.
    private static JsonObject attendanceOf(Call c, String childId, String day) {
        synchronized (c.store) {
            JsonObject a = first(c.store.find("attendances", x -> str(x, "childid").equals(childId) && str(x, "attendancedate").equals(day)));
            if (a != null) return a;
            JsonObject child = child(c, childId);
            a = new JsonObject();
            a.addProperty("childid", childId);
            a.addProperty("childname", str(child, "name"));
            a.addProperty("roomid", str(child, "roomid"));
            a.addProperty("roomname", str(child, "roomname"));
            a.addProperty("centreid", str(child, "centreid"));
            a.addProperty("attendancedate", day);
            a.addProperty("reportdate", day);
            a.addProperty("attendancestatus", 0);
            return c.store.insert("attendances", a);
        }
    }

    private static String dayOf(Call c, String key) {
        String d = Call.day(c.str(key));
        return d.isEmpty() ? Call.today() : d;
    }

    private static void staffStatus(Call c, JsonObject staff, String status, String roomId) {
        staff.addProperty("status", status);
        if (!roomId.isEmpty()) staff.addProperty("roomid", roomId);
        // The staff record's attendance, in the words the task list reads, and since when.
        staff.addProperty("attendancestatus", status.equals("checked_out") ? "centre checkout" : roomId.isEmpty() ? "centre checkin" : "signin");
        staff.addProperty("attendancetime", Call.now());
        JsonObject log = new JsonObject();
        log.addProperty("staffid", str(staff, "id"));
        log.addProperty("staffname", str(staff, "firstname") + " " + str(staff, "surname"));
        log.addProperty("status", status);
        log.addProperty("roomid", roomId);
        c.insert(status.equals("checked_in") ? "staffcheckins" : "staffcheckouts", log);
    }

    // A child as a report row: the child's details, and its attendance and reports of the day.
    private static JsonObject childRow(Call c, JsonObject child, String day) {
        JsonObject o = child.deepCopy();
        o.remove("pin");
        String id = str(child, "id");
        o.addProperty("childid", id);
        o.addProperty("childname", str(child, "name"));
        JsonObject a = first(c.store.find("attendances", x -> str(x, "childid").equals(id) && str(x, "attendancedate").equals(day)));
        if (a != null) {
            synchronized (a) {
                for (String k : a.keySet()) if (!k.equals("id") && !k.equals("centreid") && !k.equals("datecreated")) o.add(k, a.get(k).deepCopy());
            }
            o.addProperty("attendanceid", str(a, "id"));
        }
        JsonObject absence = first(c.store.find("nonattendances", n -> str(n, "childid").equals(id) && str(n, "attendancedate").equals(day)));
        boolean absent = absence != null;
        o.addProperty("isabsent", absent);
        // The row's record for a revert: the attendance, else the non-attendance.
        if (a == null && absent) o.addProperty("attendanceid", str(absence, "id"));
        // Active (changeable) unless marked absent; visible: listed for the room the list asked.
        o.addProperty("isactive", !absent);
        o.addProperty("isvisible", true);
        // Attending: expected today (not marked absent); the attendance status tells in or out.
        o.addProperty("attending", !absent);
        o.addProperty("usertype", "children");
        o.addProperty("contactid", id);
        o.addProperty("attendancedate", day);
        return o;
    }

    private static JsonArray rows(Call c, List<JsonObject> children) {
        return rows(c, children, Call.today());
    }

    private static JsonArray rows(Call c, List<JsonObject> children, String day) {
        JsonArray a = new JsonArray();
        for (JsonObject child : children) a.add(childRow(c, child, day));
        return a;
    }

    // The child's records of a collection on a day.
    private static JsonArray reportsOf(Call c, String collection, String childId, String day) {
        return Store.toArray(c.store.find(collection, r -> str(r, "childid").equals(childId) && str(r, "reportdate").equals(day)));
    }

    // ---- daily care reports ----

    private static void dailyCare(StandInServer s) {
        // The room's children of today, each with the day's bottles under "reports".
        s.get("children/today/{c}/{u}/{t}/{roomId}", c -> {
            JsonArray a = roomWith(c, "bottles", Call.today());
            // The bottles as the bottle details read them: id, volume, time and who fed.
            for (JsonElement child : a) child.getAsJsonObject().add("reports", shaped(child.getAsJsonObject().getAsJsonArray("reports"),
                    "bottleid", "id", "volume", "amount", "date", "bottletime", "staffname", "createdby"));
            return a;
        });
        // A new bottle of ChildId, or amounts ({"bottle": [{Id, Amount, BottleTime, Note, FedById}]})
        // given to the bottles (or children) that Id names.
        s.openPost("tasks/bottles/update", c -> {
            c.identify("fedbyid", "staffid");
            if (c.bodyValue("id").isEmpty()) return c.add("bottles", "added", "ChildId");
            String last = null;
            for (JsonObject item : c.items()) {
                JsonObject bottle = c.store.byId("bottles", str(item, "id"));
                if (bottle == null) {
                    if (c.store.byId("children", str(item, "id")) == null) throw Call.notFound("Bottle " + str(item, "id"));
                    JsonObject rec = item.deepCopy();
                    rec.addProperty("childid", str(item, "id"));
                    bottle = c.insert("bottles", rec);
                } else {
                    Call.merge(bottle, item);
                }
                last = str(bottle, "id");
            }
            return reply("added", last);
        });
        s.post("tasks/bottles/delete", c -> c.delete("bottles", "deleted"));
        // A receipt of bottles handed in ({"bottles": {ChildId, Child, Bottles, Checked, MilkType,
        // FridgeTime, VisualCheck, StaffId, Staff, CentreId, Centre}}), for a child of the centre.
        s.post("tasks/bottles/receipt", c -> {
            child(c, c.bodyValue("childid"));
            return c.add("bottlereceipts", "added", "ChildId", "Bottles", "MilkType", "FridgeTime");
        });
        s.get("tasks/nappychanges/{c}/{u}/{t}/{roomId}", c -> roomWith(c, "nappies", Call.today()));
        // The day's nappy changes of the room, as the nappy details read them: the change, its time and who changed.
        s.get("tasks/nappychangestoday/{c}/{u}/{t}/{roomName}", c -> {
            JsonArray a = shaped(Store.toArray(c.store.find("nappies", n -> str(n, "centreid").equals(c.centre())
                    && str(n, "reportdate").equals(Call.today()) && (c.p("roomName").equals("-") || roomOf(c, str(n, "childid")).equalsIgnoreCase(c.p("roomName"))))),
                    "action", "changetype", "reporttime", "time", "reporttime", "datecreated", "staffname", "createdby");
            for (JsonElement n : a) {
                JsonObject child = c.store.byId("children", str(n.getAsJsonObject(), "childid"));
                if (child != null && str(n.getAsJsonObject(), "childname").isEmpty()) n.getAsJsonObject().addProperty("childname", str(child, "name"));
            }
            return a;
        });
        s.post("tasks/nappychanges/update", c -> c.add("nappies", "recorded", "ChildId", "ChangeType"));
        s.post("tasks/nappychanges/delete", c -> c.delete("nappies", "deleted"));
        // Each child of the room with the day's sleep checks under "sleep".
        s.get("tasks/sleepcheckandsleeptimes/{c}/{u}/{t}/{roomId}", c -> {
            JsonArray a = new JsonArray();
            for (JsonObject child : roomChildren(c)) {
                JsonObject o = childRow(c, child, Call.today());
                o.add("sleep", shaped(reportsOf(c, "sleepchecks", str(child, "id"), Call.today()),
                        "reporttime", "time", "sleepstatus", "position", "staff", "staffname", "staff", "createdby"));
                a.add(o);
            }
            return a;
        });
        s.post("tasks/calvotor/updatev2", c -> c.add("sleepchecks", "recorded", "ChildId"));
        s.post("tasks/calvotor/deletev2", c -> c.delete("sleepchecks", "deleted"));
        // The day's sunscreen, one row per child (name and room) with the child's applications
        // under "sunscreens": who put it on ("name") and when.
        s.get("tasks/sunscreen/report/{c}/{u}/{t}", c -> {
            JsonArray a = new JsonArray();
            java.util.Map<String, JsonObject> rows = new java.util.HashMap<>();
            for (JsonElement e : c.list("sunscreens", "reportdate", Call.today())) {
                JsonObject applied = e.getAsJsonObject();
                String childId = str(applied, "childid");
                JsonObject row = rows.get(childId);
                if (row == null) {
                    JsonObject child = c.store.byId("children", childId);
                    row = new JsonObject();
                    row.addProperty("id", childId);
                    row.addProperty("childid", childId);
                    row.addProperty("name", child == null ? str(applied, "childname") : str(child, "name"));
                    row.addProperty("childname", str(row, "name"));
                    row.addProperty("roomid", child == null ? str(applied, "roomid") : str(child, "roomid"));
                    row.add("sunscreens", new JsonArray());
                    rows.put(childId, row);
                    a.add(row);
                }
                applied.addProperty("reportid", str(applied, "id"));
                applied.addProperty("name", str(applied, "staffname").isEmpty() ? str(applied, "createdby") : str(applied, "staffname"));
                if (!str(applied, "datecreated").isEmpty()) applied.addProperty("recordtime", str(applied, "datecreated"));
                row.getAsJsonArray("sunscreens").add(applied);
            }
            return a;
        });
        s.post("tasks/sunscreen/update", c -> c.add("sunscreens", "recorded", "ChildId"));
        s.post("tasks/sunscreen/delete", c -> c.delete("sunscreens", "deleted"));
        // The centre's temperature checks as the history lists them: the child's name ("child", which
        // it sorts and heads them by), who recorded each and when, and the id a delete names.
        s.get("tasks/temperature/report/{c}/{u}/{t}", c -> {
            JsonArray a = shaped(c.list("temperatures"), "reportid", "id", "recordedby", "staffname", "recordedby", "createdby",
                    "checktime", "temperaturedate", "checktime", "datecreated");
            for (JsonElement t : a) t.getAsJsonObject().addProperty("child", str(c.store.byId("children", str(t.getAsJsonObject(), "childid")), "name"));
            return a;
        });
        s.post("tasks/temperature/add", c -> c.add("temperatures", "recorded", "ChildId", "Temperature"));
        s.post("tasks/temperature/delete", c -> c.delete("temperatures", "deleted"));
        // Each child of the room with the day's daily information (meals, water, milk, sunscreen).
        s.get("tasks/dailyinformationbyroom/{c}/{roomId}/{u}/{t}", c -> {
            JsonArray a = new JsonArray();
            for (JsonObject child : roomChildren(c)) {
                JsonObject o = childRow(c, child, Call.today());
                JsonObject info = dailyInfo(c, str(child, "id"), Call.today(), false);
                if (info != null) for (String k : info.keySet()) if (!k.equals("id") && !o.has(k)) o.add(k, info.get(k));
                a.add(o);
            }
            return a;
        });
        // {"dailyInfo": [{Id, CentreId, Breakfast, Water, ...}]}: Id names the day's record or the child.
        s.openPost("tasks/dailyinformationv3/update", c -> {
            c.identify("staffid", "userid");
            c.require("Id");
            String last = null;
            for (JsonObject item : c.items()) {
                JsonObject info = c.store.byId("dailyinfo", str(item, "id"));
                if (info == null) {
                    JsonObject child = c.store.byId("children", str(item, "id"));
                    if (child == null || !str(child, "centreid").equals(c.centre())) throw Call.notFound("Child " + str(item, "id"));
                    info = dailyInfo(c, str(item, "id"), Call.today(), true);
                }
                String childId = str(info, "childid");
                Call.merge(info, item);
                info.addProperty("childid", childId);
                last = str(info, "id");
            }
            return reply("recorded", last);
        });
        s.get("tasks/checklisttype/{c}/{u}/{t}/{reportDate}", c -> c.list("checklists"));
        // The checklist of a type (its id or category) with the answers of a day.
        s.get("tasks/checklistbydate/{c}/{u}/{t}/{filter}/{date}", c -> {
            String day = c.dayParam("date");
            JsonObject named = c.store.byId("checklists", c.p("filter"));
            if (named != null) {
                // One checklist named by its id: its items, each with its answer in the day's last report.
                List<JsonObject> reports = c.store.find("checklistentries", e -> str(e, "checklistid").equals(str(named, "id")) && str(e, "reportdate").equals(day));
                JsonArray answers = reports.isEmpty() || !reports.get(reports.size() - 1).has("checklist") ? new JsonArray() : reports.get(reports.size() - 1).getAsJsonArray("checklist");
                JsonArray items = new JsonArray();
                for (JsonElement item : named.getAsJsonArray("items")) {
                    JsonObject o = item.getAsJsonObject().deepCopy();
                    for (JsonElement answer : answers) if (str(answer.getAsJsonObject(), "item").equals(str(o, "item"))) o.addProperty("value", str(answer.getAsJsonObject(), "value"));
                    items.add(o);
                }
                return items;
            }
            JsonArray a = new JsonArray();
            for (JsonObject list : c.items("checklists")) {
                if (!c.p("filter").equals("-") && !c.p("filter").equals(str(list, "id")) && !c.p("filter").equalsIgnoreCase(str(list, "category"))) continue;
                JsonObject o = list.deepCopy();
                JsonArray signoffs = Store.toArray(c.store.find("checklistentries", e -> str(e, "checklistid").equals(str(list, "id")) && str(e, "reportdate").equals(day)));
                o.add("signoffs", signoffs);
                o.addProperty("status", signoffs.isEmpty() ? "pending" : "completed");
                a.add(o);
            }
            return a;
        });
        s.post("tasks/checklist/update", c -> {
            c.require("Id");
            c.one("checklists", c.str("id"));
            JsonObject rec = c.rec.deepCopy();
            rec.addProperty("checklistid", c.str("id"));
            rec.addProperty("staffname", c.userName());
            rec.addProperty("signedat", Call.now());
            return reply("recorded", str(c.insert("checklistentries", rec), "id"));
        });
        s.post("tasks/notes/add", c -> c.add("notes", "recorded", "ChildId"));
        s.get("children/dailystats/{c}/{u}/{t}/{childId}/{date}", c -> {
            JsonObject child = child(c, c.p("childId"));
            String day = c.dayParam("date");
            JsonObject o = new JsonObject();
            o.add("user", childRow(c, child, day));
            JsonArray reports = new JsonArray();
            for (String coll : new String[] {"notes", "sleepchecks", "nappies", "sunscreens", "temperatures", "bottles"}) reports.addAll(reportsOf(c, coll, c.p("childId"), day));
            o.add("reports", reports);
            o.add("details", new JsonArray());
            return o;
        });
        s.get("children/dailystatsv2/{c}/{u}/{t}/{childId}/{date}", c -> {
            JsonObject child = child(c, c.p("childId"));
            String day = c.dayParam("date");
            String id = c.p("childId");
            JsonObject o = new JsonObject();
            JsonObject row = childRow(c, child, day);
            // The profile's photo is kept under the child's user id, the child's own.
            if (!row.has("userid")) row.addProperty("userid", id);
            o.add("child", row);
            o.add("notes", reportsOf(c, "notes", id, day));
            o.add("sleepreports", reportsOf(c, "sleepchecks", id, day));
            o.add("nappies", reportsOf(c, "nappies", id, day));
            o.add("sunscreens", reportsOf(c, "sunscreens", id, day));
            o.add("temperatures", reportsOf(c, "temperatures", id, day));
            o.add("attendances", Store.toArray(c.store.find("attendances", a -> str(a, "childid").equals(id) && str(a, "attendancedate").equals(day))));
            JsonObject info = dailyInfo(c, id, day, false);
            JsonObject daily = info == null ? new JsonObject() : info.deepCopy();
            daily.add("bottle", reportsOf(c, "bottles", id, day));
            o.add("dailyinformation", daily);
            JsonObject menu = first(c.store.find("menus", m -> str(m, "centreid").equals(c.centre()) && str(m, "date").equals(day)));
            if (menu != null) o.add("menu", meal(menu));
            return o;
        });
    }

    // The day's menu under MealModel's names.
    private static JsonObject meal(JsonObject menu) {
        JsonObject o = new JsonObject();
        String[][] names = {{"breakfast", "breakfast"}, {"morningtea", "morningTea"}, {"lunch", "lunch"}, {"afternoontea", "afternoonTea"},
                {"latesnack", "lateSnack"}, {"dinner", "dinner"}, {"other", "other"}, {"mediaurl", "mediaUrl"}};
        for (String[] n : names) o.addProperty(n[1], str(menu, n[0]));
        return o;
    }

    private static JsonArray roomWith(Call c, String collection, String day) {
        JsonArray a = new JsonArray();
        for (JsonObject child : roomChildren(c)) {
            JsonObject o = childRow(c, child, day);
            // The child's user id, which the sleep check list tells the children apart by.
            o.addProperty("userid", str(child, "id"));
            o.add("reports", reportsOf(c, collection, str(child, "id"), day));
            a.add(o);
        }
        return a;
    }

    // Copies of the records, each given the members the app reads (pairs of member and the member
    // it is taken from, the first that has a value) and its times as dates.
    private static JsonArray shaped(JsonArray records, String... readFrom) {
        JsonArray a = new JsonArray();
        for (JsonElement e : records) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            for (int i = 0; i < readFrom.length; i += 2) {
                if (str(o, readFrom[i]).isEmpty() && !str(o, readFrom[i + 1]).isEmpty()) o.add(readFrom[i], o.get(readFrom[i + 1]));
            }
            Call.dates(o);
            a.add(o);
        }
        return a;
    }

    // The children of the room roomId; "all" or "-" (the room filter's first entry) is every room.
    private static List<JsonObject> roomChildren(Call c) {
        String room = c.p("roomId");
        return room.equals("all") || room.equals("-") ? c.items("children") : c.items("children", "roomid", room);
    }

    private static String roomOf(Call c, String childId) {
        JsonObject child = c.store.byId("children", childId);
        return child == null ? "" : str(child, "roomname");
    }

    private static JsonObject dailyInfo(Call c, String childId, String day, boolean make) {
        synchronized (c.store) {
            JsonObject info = first(c.store.find("dailyinfo", i -> str(i, "childid").equals(childId) && str(i, "reportdate").equals(day)));
            if (info != null || !make) return info;
            JsonObject rec = new JsonObject();
            rec.addProperty("childid", childId);
            rec.addProperty("reportdate", day);
            return c.insert("dailyinfo", rec);
        }
    }

    // ---- medication, incidents, hazards ----

    private static void medicationAndIncidents(StandInServer s) {
        // filter: "-" all, "completed" or "active".
        s.get("centre/medication/{c}/{u}/{t}/{filter}/{skip}/{limit}", c -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject m : c.items("medications")) {
                String f = c.p("filter").toLowerCase(Locale.ROOT);
                if (f.equals("completed") && !bool(m, "iscompleted") || f.equals("active") && bool(m, "iscompleted")) continue;
                found.add(m);
            }
            return Call.page(found, c.num("limit", 20), c.num("skip", 0));
        });
        s.get("children/medication/{c}/{u}/{t}/{childId}", c -> c.list("medications", "childid", c.p("childId")));
        s.post("children/medication/add", c -> c.add("medications", "medication_recorded", "ChildId", "MedicationName"));
        // An administration of the medication {id}: kept in its "administrations"; a parent's
        // signature is kept on the record.
        s.post("children/medication/update/{id}", c -> {
            JsonObject m = c.mine("medications", c.p("id"));
            JsonObject given = c.rec.deepCopy();
            given.remove("token");
            given.addProperty("staffname", c.userName());
            given.addProperty("date", Call.now());
            array(m, "administrations").add(given);
            m.addProperty("lastadministered", Call.now());
            if (c.rec.has("iscompleted")) m.add("iscompleted", c.rec.get("iscompleted"));
            if (!str(c.rec, "parentsignature").isEmpty()) m.add("parentsignature", c.rec.get("parentsignature"));
            return reply("medication_updated", c.p("id"));
        });
        // status: "-" all, else the report's status (e.g. "open", "closed").
        s.get("tasks/centresincidentreports/{c}/{u}/{t}/{status}", c -> c.list("incidents", "status", c.p("status")));
        s.post("tasks/galneza/add", c -> {
            c.require("ChildId");
            JsonObject rec = c.rec.deepCopy();
            if (str(rec, "status").isEmpty()) rec.addProperty("status", "open");
            // The report names its child and carries the day it was written.
            rec.addProperty("child", str(c.one("children", str(rec, "childid")), "name"));
            if (str(rec, "date").isEmpty()) rec.addProperty("date", Call.today());
            return reply("added", str(c.insert("incidents", rec), "id"));
        });
        s.post("tasks/galneza/edit", c -> c.update("incidents", "updated"));
        s.get("tasks/galneza/get/{c}/{u}/{t}/{id}", c -> {
            JsonArray a = new JsonArray();
            a.add(c.one("incidents", c.p("id")));
            return a;
        });
        s.get("tasks/galneza/child/{c}/{u}/{t}/{childId}", c -> c.list("incidents", "childid", c.p("childId")));
        s.get("tasks/injuryreportoutstanding/child/{c}/{u}/{t}/{parentId}/{childId}", c -> Store.toArray(c.store.find("incidents",
                i -> str(i, "childid").equals(c.p("childId")) && !bool(i, "parentsigned"))));
        // The parent signs the report.
        s.post("tasks/galneza/update", c -> {
            c.require("Id", "ParentSignature");
            JsonObject i = c.mine("incidents", c.str("id"));
            Call.merge(i, c.rec);
            i.addProperty("parentsigned", "true");
            return reply("updated", c.str("id"));
        });
        s.get("centre/elterex/get/{c}/{u}/{t}", c -> Call.page(c.items("hazards"), 0, 0));
        s.post("centre/elterex/add", c -> c.add("hazards", "added", "Issue"));
        // A progress note on the hazard: kept in its "notes", and its status changed.
        s.post("centre/elterex/update", c -> {
            c.require("Id");
            JsonObject h = c.mine("hazards", c.str("id"));
            JsonObject note = c.rec.deepCopy();
            note.remove("token");
            note.addProperty("date", Call.now());
            array(h, "notes").add(note);
            if (!c.str("status").isEmpty()) h.addProperty("status", c.str("status"));
            return reply("added", c.str("id"));
        });
    }

    // ---- notifications and calendar ----

    private static void notificationsAndCalendar(StandInServer s) {
        // type: "-" or "all", "unread", or a notification type (e.g. "post", "document").
        s.get("notifications/get/{c}/{u}/{t}/{type}/{limit}/{skip}", c -> {
            String type = c.p("type").toLowerCase(Locale.ROOT);
            List<JsonObject> found = c.store.find("notifications", n -> str(n, "userid").equals(c.uid())
                    && (type.equals("-") || type.equals("all") || type.equals("unread") && !bool(n, "isread") || type.equalsIgnoreCase(str(n, "type"))));
            return Call.page(found, c.num("limit", 20), c.num("skip", 0));
        });
        s.get("notifications/staff/{c}/{u}/{t}/{limit}/{skip}", c -> Call.page(c.store.find("notifications", n -> str(n, "userid").equals(c.uid())),
                c.num("limit", 20), c.num("skip", 0)));
        // One notification by Id, or all of the user's when no Id is given.
        s.post("notifications/markread", c -> {
            for (JsonObject n : c.store.find("notifications", n -> str(n, "userid").equals(c.uid()) && (c.str("id").isEmpty() || c.str("id").equals(str(n, "id"))))) {
                n.addProperty("isread", true);
                n.addProperty("read", true);
            }
            return reply("updated", c.str("id"));
        });
        s.post("notifications/delete", c -> {
            c.require("Id");
            JsonObject n = c.one("notifications", c.str("id"));
            if (!str(n, "userid").equals(c.uid())) throw Call.notFound("Notification " + c.str("id"));
            return c.delete("notifications", "deleted");
        });
        // Sends a notification to each parent of the centre (or of the room RoomId).
        s.post("notifications/push", c -> {
            c.require("Message");
            int sent = 0;
            for (JsonObject parent : c.items("users", "usertype", "parent")) {
                if (!c.str("roomid").isEmpty() && childrenOf(c, str(parent, "id")).stream().noneMatch(ch -> str(ch, "roomid").equals(c.str("roomid")))) continue;
                JsonObject n = new JsonObject();
                n.addProperty("userid", str(parent, "id"));
                n.addProperty("title", c.str("title"));
                n.addProperty("message", c.str("message"));
                n.addProperty("createddate", Call.now());
                n.addProperty("isread", false);
                c.insert("notifications", n);
                sent++;
            }
            return reply("sent", String.valueOf(sent));
        });
        // The events of the whole year: the calendar pages through its months without asking again.
        s.get("events/get/{year}/{month}/{c}/{u}/{t}", c -> Store.toArray(c.store.find("events",
                e -> str(e, "centreid").equals(c.centre()) && Call.day(str(e, "startdate")).startsWith(c.p("year") + "-"))));
        s.get("events/getpdf/{c}/{u}/{t}", c -> {
            JsonObject centre = c.store.byId("centres", c.centre());
            JsonObject o = new JsonObject();
            o.addProperty("id", c.centre());
            o.addProperty("eventspdf", str(centre, "eventspdf"));
            JsonArray a = new JsonArray();
            a.add(o);
            return a;
        });
        s.get("events/getbyid/{c}/{u}/{t}/{eventid}", c -> {
            JsonArray a = new JsonArray();
            a.add(c.one("events", c.p("eventid")));
            return a;
        });
        // The user's answer (Attending: "going", "maybe", ...; People) to the event Id, one per user.
        s.post("events/rsvp", c -> {
            c.require("Id", "Attending");
            JsonObject e = c.mine("events", c.str("id"));
            JsonArray rsvps = array(e, "rsvps");
            for (int i = rsvps.size() - 1; i >= 0; i--) if (str(rsvps.get(i).getAsJsonObject(), "userid").equals(c.uid())) rsvps.remove(i);
            JsonObject answer = c.rec.deepCopy();
            answer.remove("token");
            answer.addProperty("userid", c.uid());
            answer.addProperty("username", c.userName());
            rsvps.add(answer);
            return reply("rsvp_updated", c.str("id"));
        });
    }

    // ---- documents, policies, forms, settings pages ----

    private static void documents(StandInServer s) {
        s.get("centres/policies/{c}/{u}/{t}", c -> c.list("policies"));
        s.get("centres/policies/{c}/{documentId}/{u}/{t}", c -> {
            JsonArray a = new JsonArray();
            a.add(c.one("policies", c.p("documentId")));
            return served(s, a, "fileurl");
        });
        s.post("centre/documents/acknowledge", c -> acknowledge(c, "policies"));
        // Answers to a document's questions (DocumentId, Responses) acknowledge it; else Feedback.
        s.post("centres/policies/feedback", c -> answers(c, "policies", "policyfeedback"));
        s.get("staff/documents/{c}/{u}/{t}", c -> c.list("staffdocuments"));
        s.get("staff/personaldocuments/{c}/{u}/{t}", c -> c.list("personaldocuments", "createdbyid", c.uid()));
        s.post("staff/documents/acknowledge", c -> acknowledge(c, "staffdocuments"));
        s.post("staff/documents/feedback", c -> answers(c, "staffdocuments", "staffdocumentfeedback"));
        s.post("staff/personaldocuments/add", c -> {
            // Listed under the type picked: the list groups documents by their category.
            c.rec.addProperty("category", c.str("type"));
            return c.add("personaldocuments", "document_added", "MediaUrl");
        });
        s.get("centres/usefulwebsites/{c}/{u}/{t}", c -> c.list("websites"));
        s.get("centre/forms/{c}/{u}/{t}", c -> c.list("forms"));
        s.get("centre/forms/form/{c}/{u}/{t}/{formid}", c -> {
            JsonArray a = new JsonArray();
            a.add(c.one("forms", c.p("formid")));
            return a;
        });
        s.post("centre/forms/add", c -> {
            c.require("FormId");
            c.one("forms", c.str("formid"));
            return c.add("formresponses", "added");
        });
        s.get("children/documents/{c}/{childId}/{u}/{t}", c -> served(s, c.list("childdocuments", "childid", c.p("childId")), "fileurl"));
        s.post("children/document/add", c -> c.add("childdocuments", "document_added", "ChildId", "MediaUrl"));
        // A document's file held by the stand-in: a one-page PDF showing the document's title.
        s.get("files/{name}", c -> {
            List<JsonObject> of = c.store.find("childdocuments", o -> str(o, "fileurl").equals("files/" + c.p("name")));
            if (of.isEmpty() || !c.p("name").endsWith(".pdf")) throw new Call.Refusal(404, "not_found", "No such file: " + c.p("name"));
            return pdf(str(of.get(0), "title"));
        });
    }

    // Items whose member key names a file the stand-in holds ("files/...") get it as a full URL.
    private static JsonArray served(StandInServer s, JsonArray items, String key) {
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, key).startsWith("files/")) o.addProperty(key, s.baseUrl() + str(o, key));
        }
        return items;
    }

    // A one-page PDF (all ASCII, so it goes out as the answer's text) with title written on it.
    static String pdf(String title) {
        String text = "BT /F1 18 Tf 20 100 Td (" + title.replaceAll("[^ -~]", "?").replaceAll("([()\\\\])", "\\\\$1") + ") Tj ET";
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 300 200] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format(Locale.ROOT, "%010d 00000 n \n", out.length()));
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = out.length();
        return out.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n").toString();
    }

    private static JsonObject answers(Call c, String documents, String feedback) {
        if (c.str("documentid").isEmpty() && !c.rec.has("responses")) return c.add(feedback, "feedback_recorded", "Feedback");
        c.insert(feedback, c.rec);
        return acknowledge(c, documents);
    }

    // The document DocumentId (or Id) read by the user.
    private static JsonObject acknowledge(Call c, String collection) {
        String id = c.str("documentid").isEmpty() ? c.str("id") : c.str("documentid");
        JsonObject doc = c.mine(collection, id);
        JsonArray readers = array(doc, "readbyusers");
        boolean seen = false;
        for (JsonElement r : readers) seen |= str(r.getAsJsonObject(), "id").equals(c.uid());
        if (!seen) readers.add(userRef(c, c.uid()));
        return reply("acknowledged", id);
    }

    // ---- staff tools, children's records, library, swap shop, boards ----

    private static void staffTools(StandInServer s) {
        // Boards of the business (centre): status "-" all, else the board's status.
        s.get("boards/all/{c}/{u}/{t}/{status}", c -> c.list("boards", "status", c.p("status")));
        s.get("board/get/{c}/{boardId}/{u}/{t}/{status}", c -> {
            JsonObject board = c.one("boards", c.p("boardId"));
            JsonArray lists = c.list("boardlists", "boardid", c.p("boardId"));
            for (JsonElement l : lists) {
                // A list's cards in the order last saved (boards/cards/update/order), new ones last.
                List<JsonObject> cards = new ArrayList<>(c.items("cards", "listid", str(l.getAsJsonObject(), "id")));
                cards.sort(Comparator.comparingInt(o -> o.has("order") ? o.get("order").getAsInt() : Integer.MAX_VALUE));
                l.getAsJsonObject().add("cards", Store.toArray(cards));
            }
            board.add("lists", lists);
            return board;
        });
        s.post("boards/add", c -> c.add("boards", "board_added", "Title"));
        s.post("boards/update", c -> c.update("boards", "board_updated", "BoardId"));
        s.post("boards/list/add", c -> c.add("boardlists", "list_updated", "BoardId", "ListName"));
        s.post("boards/list/update", c -> c.update("boardlists", "list_updated"));
        s.post("boards/cards/add", c -> c.add("cards", "card_added", "ListId"));
        s.post("boards/cards/update", c -> c.update("cards", "card_updated", "CardId"));
        // List1..List4: the card ids of the board's lists, left to right, each in its new order.
        s.post("boards/cards/update/order", c -> {
            List<JsonObject> lists = c.items("boardlists", "boardid", c.str("boardid"));
            for (int i = 0; i < lists.size() && i < 4; i++) {
                String[] ids = c.str("list" + (i + 1)).split(",");
                for (int n = 0; n < ids.length; n++) {
                    if (ids[n].isEmpty()) continue;
                    JsonObject card = c.mine("cards", ids[n]);
                    card.addProperty("listid", str(lists.get(i), "id"));
                    card.addProperty("order", n);
                }
            }
            return reply("card_updated", null);
        });
        s.post("boards/cards/delete", c -> c.delete("cards", "card_deleted", "CardId"));

        // The week's roster as one entry: its shifts (each named by its weekday; an open shift's staff
        // is "Vacant"), the staff on leave, who acknowledged the shifts and the bids for the open ones.
        s.get("staff/roster/{c}/{u}/{t}/{weekStarting}", c -> {
            LocalDate from = LocalDate.parse(c.dayParam("weekStarting"));
            JsonObject week = new JsonObject();
            week.addProperty("id", "week-" + from);
            JsonArray shifts = new JsonArray();
            JsonArray acks = new JsonArray();
            JsonArray bids = new JsonArray();
            for (JsonObject r : c.store.find("rosters", r -> str(r, "centreid").equals(c.centre()) && inWeek(str(r, "date"), from))) {
                JsonObject shift = new JsonObject();
                for (String k : List.of("id", "userid:userId", "username:userName", "starttime:startTime", "endtime:endTime", "date:day", "roomid:roomId", "title:roomName", "title:subtitle", "userid:filterValue")) {
                    String[] n = k.split(":");
                    shift.addProperty(n[n.length - 1], str(r, n[0]));
                }
                String staff = str(r, "userid").isEmpty() ? "Vacant" : str(r, "userid");
                String time = str(r, "starttime") + " - " + str(r, "endtime");
                String weekday = LocalDate.parse(Call.day(str(r, "date"))).getDayOfWeek().name().toLowerCase(Locale.ROOT);
                shift.addProperty("staffId", staff);
                shift.addProperty("title", str(r, "userid").isEmpty() ? staff : str(r, "username"));
                shift.addProperty("shiftTime", time);
                shift.addProperty("description", time);
                shift.addProperty("dayName", weekday);
                shifts.add(shift);
                for (JsonElement a : array(r, "acknowledgements")) {
                    JsonObject ack = new JsonObject();
                    ack.add("userid", a);
                    if (!acks.contains(ack)) acks.add(ack);
                }
                for (JsonElement b : array(r, "bidders")) {
                    JsonObject bid = new JsonObject();
                    bid.addProperty("id", str(r, "id"));
                    bid.add("staffId", b);
                    bid.addProperty("roomId", str(r, "roomid"));
                    bid.addProperty("shiftTime", time);
                    bid.addProperty("day", weekday);
                    bids.add(bid);
                }
            }
            // Who is on leave in the week, each on their day of it (leaveday 1 is the week's first day, 7 its last).
            JsonArray leave = new JsonArray();
            for (JsonObject l : c.store.find("staffleave", l -> str(l, "centreid").equals(c.centre()) && inWeek(str(l, "date"), from))) {
                JsonObject user = userRef(c, str(l, "userid"));
                user.addProperty("displayname", str(user, "fullname"));
                user.addProperty("leaveday", java.time.temporal.ChronoUnit.DAYS.between(from, LocalDate.parse(Call.day(str(l, "date")))) + 1);
                leave.add(user);
            }
            week.add("shifts", shifts);
            week.add("leaveusers", leave);
            week.add("acknowledgements", acks);
            week.add("bids", bids);
            JsonArray a = new JsonArray();
            a.add(week);
            return a;
        });
        s.post("staff/roster/shiftbid", c -> {
            c.require("Id");
            JsonObject shift = c.mine("rosters", c.str("id"));
            if (!str(shift, "userid").isEmpty()) throw new Call.Refusal(200, "shift_not_open", "The shift is not open");
            JsonArray bidders = array(shift, "bidders");
            if (!bidders.contains(new JsonPrimitive(c.uid()))) bidders.add(c.uid());
            return reply("bid_added", c.str("id"));
        });
        // Acknowledges the caller's shifts of the week that starts on Date.
        s.post("staff/roster/verifyshifts", c -> {
            LocalDate from = LocalDate.parse(Call.day(c.str("date")));
            for (JsonObject r : c.store.find("rosters", r -> str(r, "userid").equals(c.uid()) && inWeek(str(r, "date"), from))) {
                JsonArray acks = array(r, "acknowledgements");
                if (!acks.contains(new JsonPrimitive(c.uid()))) acks.add(c.uid());
            }
            return reply("acknowledged", c.uid());
        });
        // The time sheets of the week from startDate, from the staff check-ins and check-outs.
        s.get("staff/timesheet/{c}/{u}/{t}/{startDate}", c -> timesheets(c, null, c.dayParam("startDate")));
        s.get("staff/timesheet/personal/{c}/{u}/{t}/{weekStarting}", c -> timesheets(c, c.uid(), c.dayParam("weekStarting")));

        s.get("centre/staffmeetings/get/{c}/{u}/{t}", c -> Call.page(c.items("meetings"), 0, 0));
        s.post("centre/staffmeetings/add", c -> c.add("meetings", "added", "Title"));
        s.post("centre/staffmeetings/update", c -> c.update("meetings", "updated"));
        s.get("staff/diary/{c}/{u}/{t}", c -> Call.page(c.items("diary"), 0, 0));
        s.post("staff/diary/add", c -> c.add("diary", "added", "Title"));
        // Completing a diary entry (its Id and the staff's comment as Description): the entry is done,
        // and the comment is kept as the staff's completion, not over the entry's description.
        s.post("staff/diary/update", c -> {
            c.require("Id");
            JsonObject entry = c.mine("diary", c.str("id"));
            JsonObject done = new JsonObject();
            done.addProperty("staffid", c.uid());
            done.addProperty("name", c.str("staff"));
            done.addProperty("description", c.str("description"));
            done.addProperty("date", Call.now());
            synchronized (entry) {
                array(entry, "completions").add(done);
                entry.addProperty("iscompleted", true);
            }
            return reply("dalvelix_updated", c.str("id"));
        });

        // The message board: filter "-" all, "pinned", "unreadmsg" or "mine".
        s.get("staff/messageboard/{c}/{u}/{t}/{limit}/{skip}/{filter}", c -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject m : c.items("messages")) {
                boolean keep = switch (c.p("filter")) {
                    case "pinned" -> bool(m, "pinned");
                    case "unreadmsg" -> !array(m, "readby").contains(new JsonPrimitive(c.uid()));
                    case "mine" -> str(m, "createdbyid").equals(c.uid());
                    default -> true;
                };
                if (keep) found.add(boardMessage(c, m));
            }
            return Call.page(found, c.num("limit", 20), c.num("skip", 0));
        });
        s.get("staff/messageboard/unread/{c}/{u}/{t}", c -> reply(String.valueOf(c.store.find("messages", m -> str(m, "centreid").equals(c.centre())
                && !array(m, "readby").contains(new JsonPrimitive(c.uid()))).size()), null));
        s.get("staff/messageboard/message/{c}/{u}/{t}/{messageId}", c -> {
            JsonObject m = c.one("messages", c.p("messageId"));
            m.add("commentlist", c.list("messagecomments", "messageid", c.p("messageId")));
            return m;
        });
        s.post("staff/messageboard/add", c -> c.add("messages", "message_posted", "Message"));
        s.post("staff/messageboard/update", c -> c.update("messages", "updated"));
        s.post("staff/messageboard/delete", c -> c.delete("messages", "deleted"));
        s.post("staff/messageboard/read", c -> {
            c.require("Id");
            JsonObject m = c.mine("messages", c.str("id"));
            if (!array(m, "readby").contains(new JsonPrimitive(c.uid()))) array(m, "readby").add(c.uid());
            return reply("read_confirmed", c.str("id"));
        });
        s.post("staff/messageboard/allread", c -> {
            for (JsonObject m : c.items("messages")) if (!array(m, "readby").contains(new JsonPrimitive(c.uid()))) array(m, "readby").add(c.uid());
            return reply("read_confirmed", null);
        });
        s.post("staff/messageboard/like", c -> {
            c.require("Id");
            JsonObject m = c.mine("messages", c.str("id"));
            return reply(toggle(array(m, "likeusers"), c.uid()) ? "liked" : "unliked", c.str("id"));
        });
        s.post("staff/messageboard/pin", c -> {
            c.require("Id");
            JsonObject m = c.mine("messages", c.str("id"));
            boolean pinned = !bool(m, "pinned");
            m.addProperty("pinned", pinned);
            return reply(pinned ? "message_pinned" : "message_unpinned", c.str("id"));
        });
        s.post("staff/messageboard/comment", c -> {
            c.require("Id", "Comment");
            c.one("messages", c.str("id"));
            JsonObject rec = c.rec.deepCopy();
            rec.addProperty("messageid", c.str("id"));
            return reply("commented", str(c.insert("messagecomments", rec), "id"));
        });
        s.post("staff/messageboard/comment/delete", c -> c.delete("messagecomments", "deleted"));

        s.get("staff/reflections/get/{c}/{u}/{t}", c -> Call.page(c.items("reflections"), 0, 0));
        s.post("staff/reflection/add", c -> {
            reflectionLists(c);
            return c.add("reflections", "reflection_added", "Title");
        });
        s.post("staff/reflection/update", c -> {
            reflectionLists(c);
            return c.update("reflections", "reflection_updated");
        });

        s.get("curriculum/get/{c}/{u}/{t}/{filter}", c -> c.list("programs"));
        s.get("curriculum/getdetails/{c}/{u}/{t}/{programId}", c -> {
            JsonArray a = new JsonArray();
            a.add(c.one("programs", c.p("programId")));
            return a;
        });
        // One experience (CategoryId) of a program's days marked done or not (Completed); without
        // one, the program itself.
        s.post("curriculum/updatecompleted", c -> {
            if (c.str("categoryid").isEmpty()) return programChange(c, "iscompleted", true, "updated");
            c.require("ProgramId");
            JsonObject p = c.mine("programs", c.str("programid"));
            for (String day : new String[] {"items", "tuesdayitems", "wednesdayitems", "thursdayitems", "fridayitems"}) {
                for (JsonElement e : array(p, day)) {
                    if (str(e.getAsJsonObject(), "id").equals(c.str("categoryid"))) e.getAsJsonObject().addProperty("checked", bool(c.rec, "completed"));
                }
            }
            return reply("updated", c.str("programid"));
        });
        s.post("curriculum/stafffeedback", c -> programFeedback(c, "stafffeedback"));
        s.post("curriculum/updatefamilyfeedback", c -> programFeedback(c, "familyfeedback"));
        s.post("curriculum/experience/evaluation", c -> {
            c.require("ProgramId");
            JsonObject p = c.mine("programs", c.str("programid"));
            for (String k : new String[] {"evaluation", "reflection"}) if (c.rec.has(k)) p.add(k, c.rec.get(k));
            return reply("updated", c.str("programid"));
        });
        s.get("centres/qip/{c}/{u}/{t}", c -> {
            JsonObject qip = first(c.items("qip"));
            if (qip == null) throw Call.notFound("QIP");
            return qip.deepCopy();
        });
        s.post("centres/qip/update", c -> {
            JsonObject qip = first(c.items("qip"));
            if (qip == null) throw Call.notFound("QIP");
            Call.merge(qip, c.rec);
            return reply("updated", str(qip, "id"));
        });
        s.post("centres/qip/feedback", c -> c.add("qipfeedback", "feedback_recorded", "Feedback"));

        s.get("children/goals/{c}/{u}/{t}/{childId}", c -> c.list("goals", "childid", c.p("childId")));
        // Adds a goal (with ChildId and Goal), else lists the goals of ChildrenIds.
        s.post("children/goals", c -> {
            if (!c.str("goal").isEmpty()) {
                c.require("ChildId");
                c.insert("goals", c.rec);
            }
            List<String> children = ids(c.str("childrenids").isEmpty() ? c.str("childid") : c.str("childrenids"));
            return Store.toArray(c.store.find("goals", g -> children.contains(str(g, "childid"))));
        });
        s.get("children/branotor/{c}/{childId}/{u}/{t}", c -> c.list("devsummaries", "childid", c.p("childId")));
        s.get("children/devmilestones/{c}/{childId}/{u}/{t}", c -> {
            JsonArray a = new JsonArray();
            for (JsonObject m : c.items("devmilestones", "childid", c.p("childId"))) a.add(str(m, "name"));
            return a;
        });
        s.post("children/branotor/track", c -> reply("tracked", str(c.insert("tracking", c.rec), "id")));
        // The app names the child by "Id".
        s.post("children/belvelix/add", c -> {
            c.require("Id", "MediaUrl", "VaccinationType");
            JsonObject rec = c.rec.deepCopy();
            rec.addProperty("childid", c.str("id"));
            return reply("uploaded", str(c.insert("immunisations", rec), "id"));
        });
        s.get("tasks/privatenotes/{c}/{u}/{t}/{childId}", c -> c.list("privatenotes", "childid", c.p("childId")));
        s.post("tasks/privatenotes/add", c -> c.add("privatenotes", "recorded", "ChildId", "Notes"));

        // The library: filter "all", "borrowed", "available", "category_<name>" or "keyword_<text>"; sortBy "latest",
        // "title" or "popular".
        s.get("library/getitems/{u}/{t}/{c}/{filter}/{sortBy}/{limit}/{skip}", c -> {
            String filter = c.p("filter");
            List<JsonObject> items = c.items("library", "category", filter.startsWith("category_") ? filter.substring(9) : "");
            if (filter.equals("borrowed")) items.removeIf(i -> str(i, "borrowedbyid").isEmpty());
            if (filter.equals("available")) items.removeIf(i -> !str(i, "borrowedbyid").isEmpty());
            // "keyword_<text>": the items whose title, author or description holds the text.
            String keyword = filter.startsWith("keyword_") ? filter.substring(8).toLowerCase(Locale.ROOT) : "";
            if (!keyword.isEmpty()) items.removeIf(i -> !(str(i, "title") + " " + str(i, "author") + " " + str(i, "description")).toLowerCase(Locale.ROOT).contains(keyword));
            String sort = c.p("sortBy").toLowerCase(Locale.ROOT);
            if (!sort.equals("title") && !sort.equals("popular")) return Call.page(items, c.num("limit", 20), c.num("skip", 0));
            items.sort(sort.equals("title") ? (a, b) -> str(a, "title").compareToIgnoreCase(str(b, "title"))
                    : (a, b) -> array(b, "likes").size() - array(a, "likes").size());
            int from = Math.min(c.num("skip", 0), items.size());
            return Store.toArray(items.subList(from, Math.min(items.size(), from + Math.max(1, c.num("limit", 20)))));
        });
        s.get("library/categories/{u}/{t}/{c}", c -> {
            JsonArray a = new JsonArray();
            for (JsonObject item : c.items("library")) if (!str(item, "category").isEmpty() && !a.contains(item.get("category"))) a.add(item.get("category"));
            return a;
        });
        // An item of the library, or a scanned code (ISBN) looked up in the book catalogue; none
        // found gives an empty list.
        s.get("library/getitem/{u}/{t}/{c}/{itemId}", c -> {
            JsonObject book = first(c.store.find("books", b -> str(b, "code").equals(c.p("itemId"))));
            if (book != null) return Store.toArray(List.of(book));
            if (c.store.byId("library", c.p("itemId")) == null) return new JsonArray();
            JsonObject item = c.one("library", c.p("itemId"));
            item.add("reviews", c.list("libraryreviews", "itemid", c.p("itemId")));
            JsonArray a = new JsonArray();
            a.add(item);
            return a;
        });
        s.post("library/add", c -> c.add("library", "added", "Title"));
        s.post("library/borrow", c -> {
            c.require("Id");
            JsonObject item = c.mine("library", c.str("id"));
            if (!str(item, "borrowedbyid").isEmpty() && !str(item, "borrowedbyid").equals(c.uid())) return reply("not_available", c.str("id"));
            boolean borrow = str(item, "borrowedbyid").isEmpty();
            item.addProperty("borrowedbyid", borrow ? c.uid() : "");
            item.addProperty("status", borrow ? "borrowed" : "available");
            // The item's borrowers, as the app reads them: the user who has it, with the date.
            JsonArray borrowers = new JsonArray();
            if (borrow) borrowers.add(libraryUser(c));
            item.add("borrowers", borrowers);
            return reply(borrow ? "borrowed" : "returned", c.str("id"));
        });
        s.post("library/like", c -> {
            c.require("Id");
            JsonObject item = c.mine("library", c.str("id"));
            // The likes as the app reads them: one entry per user, and their count.
            JsonArray likes = array(item, "likes");
            boolean liked = false;
            for (int i = likes.size() - 1; i >= 0; i--) {
                if (str(likes.get(i).getAsJsonObject(), "userid").equals(c.uid())) liked = likes.remove(i) != null;
            }
            // A body's Liked names the state the user's like is put in; without it the like toggles.
            boolean like = c.rec.has("liked") ? c.rec.get("liked").getAsBoolean() : !liked;
            if (like) likes.add(libraryUser(c));
            item.add("likes", likes);
            item.addProperty("likecount", likes.size());
            return reply(like ? "liked" : "unliked", c.str("id"));
        });
        s.post("library/review", c -> {
            c.require("Id");
            c.one("library", c.str("id"));
            JsonObject rec = c.rec.deepCopy();
            rec.addProperty("itemid", c.str("id"));
            return reply("added", str(c.insert("libraryreviews", rec), "id"));
        });

        // The swap shop is kept per centre; filter "latest" or "oldest" (all, by date), "myitems"
        // (the user's own), "free" (no price), "centre" or "-" (all), else a category.
        s.get("swapshop/all/{u}/{t}/{filter}/{limit}/{skip}", c -> {
            List<JsonObject> found = c.items("swapshop");
            String filter = c.p("filter");
            if (filter.equals("mine") || filter.equals("myitems")) found.removeIf(m -> !str(m, "userid").equals(c.uid()));
            else if (filter.equals("free")) found.removeIf(m -> !str(m, "price").replace("0", "").replace(".", "").isEmpty());
            else if (filter.equals("latest") || filter.equals("oldest")) found.sort((a, b) -> str(b, "datecreated").compareTo(str(a, "datecreated")));
            else if (!filter.equals("-") && !filter.equals("centre")) found.removeIf(m -> !str(m, "category").equalsIgnoreCase(filter));
            if (filter.equals("oldest")) java.util.Collections.reverse(found);
            return Call.page(found, c.num("limit", 20), c.num("skip", 0));
        });
        s.get("swapshop/get/{u}/{t}/{productid}", c -> {
            JsonObject item = c.one("swapshop", c.p("productid"));
            item.add("comments", c.list("swapshopcomments", "itemid", c.p("productid")));
            JsonArray a = new JsonArray();
            a.add(item);
            return a;
        });
        s.get("swapshop/comments/get/{itemid}/{u}/{t}/{limit}/{skip}", c -> Call.page(c.items("swapshopcomments", "itemid", c.p("itemid")),
                c.num("limit", 20), c.num("skip", 0)));
        s.post("swapshop/comments/add", c -> {
            c.require("Id", "Comment");
            c.one("swapshop", c.str("id"));
            JsonObject rec = c.rec.deepCopy();
            rec.addProperty("itemid", c.str("id"));
            rec.addProperty("username", c.userName());
            rec.addProperty("userid", c.uid());
            return reply("commented", str(c.insert("swapshopcomments", rec), "id"));
        });
        s.post("swapshop/add", c -> {
            c.require("Title");
            swapMedia(c);
            JsonObject item = c.insert("swapshop", c.rec);
            item.addProperty("userid", c.uid());
            item.addProperty("sellername", c.userName());
            return reply("recorded", str(item, "id"));
        });
        s.post("swapshop/update", c -> {
            swapMedia(c);
            return c.update("swapshop", "updated");
        });
    }

    // A board message as the board reads it: who liked it (and how many), its comments, who read it.
    private static JsonObject boardMessage(Call c, JsonObject stored) {
        JsonObject m = stored.deepCopy();
        JsonArray likes = new JsonArray();
        for (JsonElement uid : array(m, "likeusers")) {
            JsonObject like = new JsonObject();
            JsonObject user = c.store.byId("users", uid.getAsString());
            like.addProperty("userId", uid.getAsString());
            like.addProperty("staffId", uid.getAsString());
            like.addProperty("staffName", user == null ? "" : str(user, "firstname") + " " + str(user, "surname"));
            likes.add(like);
        }
        m.add("likes", likes);
        m.addProperty("likeCount", likes.size());
        JsonArray comments = new JsonArray();
        for (JsonObject k : c.items("messagecomments", "messageid", str(stored, "id"))) {
            JsonObject comment = new JsonObject();
            comment.addProperty("id", str(k, "id"));
            comment.addProperty("text", str(k, "comment"));
            comment.addProperty("staffId", str(k, "createdbyid"));
            comment.addProperty("staffName", str(k, "createdby"));
            comments.add(comment);
        }
        m.add("comments", comments);
        JsonArray readers = new JsonArray();
        for (JsonElement uid : array(m, "readby")) {
            JsonObject reader = new JsonObject();
            reader.addProperty("staffId", uid.getAsString());
            readers.add(reader);
        }
        m.add("readers", readers);
        return m;
    }

    private static boolean inWeek(String date, LocalDate from) {
        String d = Call.day(date);
        return !d.isEmpty() && d.compareTo(from.toString()) >= 0 && d.compareTo(from.plusDays(7).toString()) < 0;
    }

    // One row per staff member and day of the week: the first check-in and last check-out.
    private static JsonArray timesheets(Call c, String staffId, String from) {
        LocalDate start = LocalDate.parse(from);
        JsonArray a = new JsonArray();
        for (JsonObject staff : c.items("users", "usertype", "staff")) {
            if (staffId != null && !staffId.equals(str(staff, "id"))) continue;
            for (int i = 0; i < 7; i++) {
                String day = start.plusDays(i).toString();
                List<JsonObject> ins = c.store.find("staffcheckins", x -> str(x, "staffid").equals(str(staff, "id")) && str(x, "reportdate").equals(day));
                List<JsonObject> outs = c.store.find("staffcheckouts", x -> str(x, "staffid").equals(str(staff, "id")) && str(x, "reportdate").equals(day));
                if (ins.isEmpty()) continue;
                JsonObject row = new JsonObject();
                row.addProperty("id", str(staff, "id") + "-" + day);
                row.addProperty("staffname", str(staff, "firstname") + " " + str(staff, "surname"));
                row.addProperty("avatar", str(staff, "avatar"));
                row.addProperty("date", day);
                row.addProperty("reportdate", day);
                // Check-in and check-out as the local time of day ("HH:mm"), the hours as "7h 30m".
                row.addProperty("checkin", clock(str(ins.get(0), "datecreated")));
                row.addProperty("checkintime", clock(str(ins.get(0), "datecreated")));
                row.addProperty("checkout", outs.isEmpty() ? "" : clock(str(outs.get(outs.size() - 1), "datecreated")));
                if (!outs.isEmpty()) {
                    long minutes = java.time.Duration.between(Instant.parse(str(ins.get(0), "datecreated")), Instant.parse(str(outs.get(outs.size() - 1), "datecreated"))).toMinutes();
                    row.addProperty("totalhours", minutes / 60 + "h " + minutes % 60 + "m");
                }
                a.add(row);
            }
        }
        return a;
    }

    // The local time of day of an instant, e.g. "07:02".
    private static String clock(String instant) {
        return DateTimeFormatter.ofPattern("HH:mm").format(Instant.parse(instant).atZone(java.time.ZoneId.systemDefault()));
    }

    private static JsonObject programChange(Call c, String key, boolean value, String result) {
        c.require("Id");
        JsonObject p = c.mine("programs", c.str("id"));
        p.addProperty(key, value);
        return reply(result, c.str("id"));
    }

    private static JsonObject programFeedback(Call c, String key) {
        String id = c.str("programid").isEmpty() ? c.str("id") : c.str("programid");
        c.require("Feedback");
        JsonObject p = c.mine("programs", id);
        JsonObject f = new JsonObject();
        f.addProperty("userid", c.uid());
        f.addProperty("username", c.userName());
        f.addProperty("feedback", c.str("feedback"));
        f.addProperty("date", Call.now());
        array(p, key).add(f);
        return reply("feedback_recorded", id);
    }

    // ---- family services, bookings, excursions, re-enrolment ----

    private static void family(StandInServer s) {
        // The days of the week from weekStarting with the room's casual vacancies (the room's
        // "casualplaces" less the day's bookings); filter names a room or is "-".
        s.get("bookings/vacancy/{c}/{u}/{t}/{filter}/{weekStarting}", c -> vacancies(c, LocalDate.parse(c.dayParam("weekStarting")), 7));
        s.get("bookings/vacancy/monthly/{c}/{u}/{t}/{filter}/{year}/{month}", c -> {
            LocalDate first = LocalDate.of(c.num("year", LocalDate.now().getYear()), c.num("month", 1), 1);
            return vacancies(c, first, first.lengthOfMonth());
        });
        s.get("bookings/booked/{c}/{u}/{t}", c -> Store.toArray(c.store.find("bookings", b -> str(b, "createdbyid").equals(c.uid()) && !"cancelled".equals(str(b, "status")))));
        // One booking per day of "bookings"; a full day is refused.
        s.post("bookings/casualdays", c -> {
            c.require("ChildId", "AttendanceDate");
            for (JsonObject item : c.items()) {
                if (free(c, str(item, "roomid"), Call.day(str(item, "attendancedate"))) <= 0) {
                    JsonObject o = reply("no_vacancy", null);
                    o.addProperty("message", "No vacancy on " + str(item, "attendancedate"));
                    return o;
                }
            }
            String last = null;
            for (JsonObject item : c.items()) {
                JsonObject rec = item.deepCopy();
                rec.addProperty("date", Call.day(str(item, "attendancedate")));
                rec.addProperty("attendancedate", Call.day(str(item, "attendancedate")));
                rec.addProperty("status", "booked");
                // The child's name and the room's, as the casual detail lists the booking.
                JsonObject child = c.store.byId("children", str(item, "childid"));
                JsonObject room = c.store.byId("rooms", str(item, "roomid"));
                if (child != null) rec.addProperty("name", str(child, "name"));
                if (room != null) {
                    rec.addProperty("room", str(room, "name"));
                    rec.addProperty("roomname", str(room, "name"));
                }
                last = str(c.insert("bookings", rec), "id");
            }
            return reply("booked", last);
        });
        // The calendar names the booking by Id; the casual detail by its child and room (the next
        // day booked).
        s.post("bookings/casualday/cancel", c -> {
            if (c.str("id").isEmpty()) c.require("ChildId", "RoomId");
            JsonObject b = !c.str("id").isEmpty() ? c.store.byId("bookings", c.str("id"))
                    : c.store.find("bookings", k -> str(k, "childid").equals(c.str("childid")) && str(k, "roomid").equals(c.str("roomid"))
                    && !"cancelled".equals(str(k, "status")) && str(k, "attendancedate").compareTo(LocalDate.now().toString()) >= 0).stream()
                    .min(Comparator.comparing(k -> str(k, "attendancedate"))).orElse(null);
            if (b == null || !str(b, "createdbyid").equals(c.uid())) throw Call.notFound("Booking " + c.str("id"));
            b.addProperty("status", "cancelled");
            return reply("cancelled", str(b, "id"));
        });
        s.get("bookings/waitlist/{c}/{u}/{t}", c -> Store.toArray(c.store.find("casualwaitlist", b -> str(b, "createdbyid").equals(c.uid()))));
        s.post("bookings/waitlist/", c -> c.add("casualwaitlist", "added", "ChildId", "AttendanceDate"));
        // The parent's children, each with the room it may be booked into.
        s.get("bookings/children/rooms/{c}/{u}/{t}", c -> {
            JsonArray children = rows(c, childrenOf(c, c.uid()));
            for (JsonElement child : children) {
                JsonObject room = c.store.byId("rooms", str(child.getAsJsonObject(), "roomid"));
                JsonArray rooms = new JsonArray();
                if (room != null) {
                    JsonObject r = room.deepCopy();
                    r.addProperty("roomname", str(room, "name"));
                    rooms.add(r);
                }
                child.getAsJsonObject().add("rooms", rooms);
            }
            return children;
        });
        s.get("children/getexcursions/{c}/{u}/{t}", c -> c.list("excursions"));
        s.get("children/getexcursion/{c}/{excursionId}/{u}/{t}", c -> {
            JsonArray a = new JsonArray();
            a.add(c.one("excursions", c.p("excursionId")));
            return a;
        });
        // The parent's permission (or refusal) for a child to go.
        s.post("children/excursions/update", c -> {
            c.require("Id", "Child");
            JsonObject e = c.mine("excursions", c.str("id"));
            JsonObject answer = c.rec.deepCopy();
            answer.remove("token");
            answer.addProperty("date", Call.now());
            array(e, "completions").add(answer);
            return reply("updated", c.str("id"));
        });
        s.get("centres/welterex/get/{c}/{u}/{t}", c -> {
            JsonObject info = first(c.items("reenrolment"));
            if (info == null) throw Call.notFound("Re-enrolment");
            return info.deepCopy();
        });
        s.post("centres/welterex/add", c -> c.add("reenrolments", "added", "ChildFirstname"));
        s.get("children/getdailydiary/{c}/{u}/{t}", c -> c.list("dailydiary"));
    }

    private static JsonArray vacancies(Call c, LocalDate from, int days) {
        JsonArray a = new JsonArray();
        String room = c.p("filter");
        for (int i = 0; i < days; i++) {
            LocalDate d = from.plusDays(i);
            int free = free(c, room, d.toString());
            JsonObject o = new JsonObject();
            o.addProperty("daylabel", d.getDayOfWeek().getDisplayName(java.time.format.TextStyle.SHORT, Locale.ENGLISH));
            o.addProperty("date", d.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
            o.addProperty("vacancies", free);
            o.addProperty("availabilitycasual", free);
            o.addProperty("isavailable", free > 0 && d.getDayOfWeek().getValue() < 6);
            o.addProperty("isallowed", !d.isBefore(LocalDate.now()));
            boolean mine = !c.store.find("bookings", b -> str(b, "createdbyid").equals(c.uid()) && str(b, "attendancedate").equals(d.toString())
                    && !"cancelled".equals(str(b, "status"))).isEmpty();
            o.addProperty("hasbooking", mine);
            o.addProperty("isbooked", mine);
            // The day as the app books it (booking.date), and the children booked into the room then.
            JsonObject booking = new JsonObject();
            booking.addProperty("roomId", room);
            booking.addProperty("date", d.toString());
            booking.addProperty("attendanceDate", d.toString());
            // The room's excursion that day, whose permission (and form, when it names one) a
            // booking then needs.
            for (JsonObject e : c.items("excursions")) {
                if (room.equals(str(e, "roomid")) && Call.day(str(e, "startdate")).compareTo(d.toString()) <= 0
                        && Call.day(str(e, "enddate")).compareTo(d.toString()) >= 0) {
                    booking.addProperty("excursionId", str(e, "id"));
                    booking.addProperty("excursionName", str(e, "title"));
                    booking.addProperty("formId", str(e, "formid"));
                }
            }
            o.add("booking", booking);
            JsonArray children = new JsonArray();
            for (JsonObject b : c.store.find("bookings", b -> str(b, "attendancedate").equals(d.toString()) && str(b, "roomid").equals(room)
                    && !"cancelled".equals(str(b, "status")))) children.add(str(b, "childid"));
            o.add("childcasuallist", children);
            a.add(o);
        }
        return a;
    }

    private static int free(Call c, String roomId, String day) {
        int places = 0;
        for (JsonObject room : c.items("rooms")) {
            if (roomId.isEmpty() || roomId.equals("-") || roomId.equals(str(room, "id"))) places += num(room, "casualplaces", 0);
        }
        int booked = c.store.find("bookings", b -> str(b, "attendancedate").equals(day) && !"cancelled".equals(str(b, "status"))
                && (roomId.isEmpty() || roomId.equals("-") || roomId.equals(str(b, "roomid")))).size();
        return places - booked;
    }

    // ---- helpers ----

    private static JsonObject first(List<JsonObject> items) {
        return items.isEmpty() ? null : items.get(0);
    }

    // Ids sent as "4,9", as a JSON array, or as one id.
    static List<String> ids(String value) {
        String v = value.trim();
        if (v.isEmpty()) return new ArrayList<>();
        if (v.startsWith("[")) v = v.substring(1, v.length() - 1);
        List<String> out = new ArrayList<>();
        for (String part : v.split(",")) {
            String id = part.trim().replace("\"", "");
            if (!id.isEmpty()) out.add(id);
        }
        return out;
    }

    static int num(JsonObject o, String key, int fallback) {
        try {
            return Integer.parseInt(str(o, key));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    // Adds or removes the id; true when it is now in the list.
    // An item's pictures, sent as MediaUrl, are kept where the app reads them (MarketEntity's
    // images and mediaurls).
    private static void swapMedia(Call c) {
        if (!c.rec.has("mediaurl")) return;
        c.rec.add("mediaurls", c.rec.get("mediaurl"));
        c.rec.add("images", c.rec.get("mediaurl"));
    }

    // A reflection's tags, sent as comma-separated text (and the Aboriginal ways as a list), kept as
    // the lists ReflectionEntity reads.
    private static void reflectionLists(Call c) {
        String[][] names = {{"theorists", "theorists"}, {"nqs", "nqsitems"}, {"mtop", "mtopoutcomes"},
                {"kindyoutcomes", "kindergartenoutcomes"}, {"learningoutcomes", "learningtags"}, {"aboriginalway", "aboriginalways"}};
        for (String[] n : names) {
            JsonElement sent = c.rec.remove(n[0]);
            if (sent == null) continue;
            JsonArray list = new JsonArray();
            if (sent.isJsonArray()) list = sent.getAsJsonArray();
            else for (String one : sent.getAsString().split(",")) if (!one.isBlank()) list.add(one.trim());
            c.rec.add(n[1], list);
        }
    }

    // The caller as a library item's borrower or liker (LibraryEntity's userid, username, date).
    private static JsonObject libraryUser(Call c) {
        JsonObject u = new JsonObject();
        u.addProperty("userid", c.uid());
        u.addProperty("username", c.userName());
        u.addProperty("date", Call.now());
        return u;
    }

    private static boolean toggle(JsonArray list, String id) {
        JsonPrimitive p = new JsonPrimitive(id);
        if (list.contains(p)) {
            list.remove(p);
            return false;
        }
        list.add(p);
        return true;
    }

    // Copies the named fields, when the body holds them, onto the item.
    private static void merge(JsonObject into, JsonObject from, String... keys) {
        List<String> allowed = Arrays.asList(keys);
        JsonObject picked = new JsonObject();
        for (String k : from.keySet()) if (allowed.contains(k)) picked.add(k, from.get(k));
        Call.merge(into, picked);
    }

    private static JsonObject userRef(Call c, String id) {
        JsonObject u = c.store.byId("users", id);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("fullname", u == null ? "" : str(u, "firstname") + " " + str(u, "surname"));
        o.addProperty("avatar", u == null ? "" : str(u, "avatar"));
        return o;
    }
}
