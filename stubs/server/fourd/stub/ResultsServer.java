/*
 * Stand-in for the app's results server, which cannot be had here (JDK only). It is the lottery
 * operator itself: every game draws on Wednesdays, Saturdays and Sundays, each draw computed from
 * the game and the date by a seeded generator, and it keeps each phone's credit and tickets while
 * it runs. It answers the JSON calls the app's code makes on 127.0.0.1:80; stubs/hosts maps the
 * app's server names there. Run alone: java stubs/server/fourd/stub/ResultsServer.java
 */
package fourd.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;

public class ResultsServer {

	static final String[] FOUR_D = { "m", "p", "t", "s", "s4d", "r", "n" };
	static final String[] ALL_GAMES = { "m", "p", "t", "s", "s4d", "r", "n", "5", "6", "tot652", "tot655", "tot658", "p6d" };
	static final String[] PRIZE_KEYS = new String[23];
	static final int[] BIG = { 2500, 1000, 500, 180, 60 };
	static final int[] SMALL = { 3500, 2000, 1000, 0, 0 };
	static final String[] PRIZE_NAMES = { "1st Prize", "2nd Prize", "3rd Prize", "Special Prize", "Consolation Prize" };
	static final String HOST = "http://api.numbers.example";

	static {
		for (int i = 0; i < 23; i++) {
			PRIZE_KEYS[i] = i < 3 ? "pz0" + (i + 1) : (i < 13 ? "st" : "co") + String.format("%02d", i < 13 ? i - 2 : i - 12);
		}
	}

	private static HttpServer server;
	private static ResultsServer running;
	private final Map<String, Phone> phones = new HashMap<String, Phone>();
	private final List<String[]> dreams = new ArrayList<String[]>();
	private final List<String> requests = new ArrayList<String>();
	private final Random random = new Random();
	private final Path dir;
	private int nextTicket = 1001;

	/** One phone's credit and tickets. */
	static class Phone {
		int balance = 100;
		List<Ticket> tickets = new ArrayList<Ticket>();
	}

	/** A virtual 4D ticket (rows) or a scratch ticket (three jackpot numbers and three of its own). */
	static class Ticket {
		String id, type, game, source;
		LocalDate date;
		int price, won;
		boolean redeemed;
		List<String[]> rows = new ArrayList<String[]>(); // 4D: number, box rate, big, small, box Y/N
		String[][] jackpots; // 4DS: number, source letter, big
		String[] scratched;
	}

	ResultsServer(Path dir) throws IOException {
		this.dir = dir;
		for (String line : Files.readAllLines(dir.resolve("dreams.tsv"), StandardCharsets.UTF_8)) {
			if (!line.isEmpty()) {
				dreams.add(line.split("\t"));
			}
		}
	}

	public static void main(String[] args) throws IOException {
		start(Paths.get(args.length > 0 ? args[0] : "stubs/server"));
		System.out.println("results server stand-in on http://127.0.0.1:80");
	}

	/** Starts the stand-in once; a server already listening on port 80 is left to answer. */
	public static synchronized void start(Path dir) throws IOException {
		if (server != null) {
			return;
		}
		final ResultsServer stand_in = new ResultsServer(dir);
		running = stand_in;
		try {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		} catch (BindException e) {
			return;
		}
		server.createContext("/", exchange -> stand_in.handle(exchange));
		server.setExecutor(Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "results-server");
			t.setDaemon(true);
			return t;
		}));
		server.start();
	}

	void handle(HttpExchange exchange) throws IOException {
		byte[] body;
		String type = "text/html; charset=UTF-8";
		try {
			if (exchange.getRequestURI().getPath().endsWith(".png")) {
				body = Files.readAllBytes(dir.resolve("dream.png"));
				type = "image/png";
			} else {
				String reply;
				synchronized (this) {
					requests.add(String.valueOf(exchange.getRequestURI().getRawQuery()));
					reply = answer(query(exchange.getRequestURI().getRawQuery()));
				}
				body = (" " + reply).getBytes(StandardCharsets.UTF_8);
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			body = " {}".getBytes(StandardCharsets.UTF_8);
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** Query parameters, URL-decoded; where a name repeats, the last wins. */
	static Map<String, String> query(String raw) {
		Map<String, String> q = new HashMap<String, String>();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
				}
			}
		}
		return q;
	}

	String answer(Map<String, String> q) {
		String m = q.getOrDefault("m", ""), c = q.getOrDefault("c", "");
		Phone phone = phones.computeIfAbsent(q.getOrDefault("phoneid", ""), k -> new Phone());
		if (m.equals("resultnew")) {
			String text = json(dayResults(latestDrawDay(LocalDate.now())));
			return md5(text).equals(q.get("md5")) ? "yes" : text;
		}
		if (m.equals("search") && c.equals("calendar")) {
			return json(calendar(Integer.parseInt(q.get("year")), Integer.parseInt(q.get("month"))));
		}
		if (m.equals("search") && c.equals("past_draw_results_all")) {
			LocalDate day = LocalDate.of(Integer.parseInt(q.get("year")), Integer.parseInt(q.get("month")),
					Integer.parseInt(q.get("day")));
			return json(isDrawDay(day) && !day.isAfter(LocalDate.now()) ? dayResults(day) : new LinkedHashMap<String, Object>());
		}
		if (m.equals("analysis")) {
			return json(analysis(q.getOrDefault("number", ""), "Y".equals(q.get("group"))));
		}
		if (m.equals("dream")) {
			return json(dreams(q.get("text"), q.get("number")));
		}
		if (m.equals("credit")) {
			return json(map("balance", String.valueOf(phone.balance)));
		}
		if (m.equals("j4dscratch") && c.equals("get_ticket")) {
			return json(scratchTicket(phone, q.getOrDefault("source", "SG")));
		}
		if (m.equals("j4dscratch") && c.equals("redeem")) {
			return json(redeem(phone, "4DS"));
		}
		if (m.equals("virtual") && c.equals("buy_ticket")) {
			return json(buyTicket(phone, q));
		}
		if (m.equals("virtual") && c.equals("redeem")) {
			return json(redeem(phone, "4D"));
		}
		if (m.equals("virtual") && c.equals("diwin")) {
			Map<String, Object> wins = winningRows(phone);
			return wins.isEmpty() ? "no record" : json(wins);
		}
		if (m.equals("virtual") && c.equals("view_ticket")) {
			Map<String, Object> list = new LinkedHashMap<String, Object>();
			for (int i = phone.tickets.size() - 1; i >= 0; i--) {
				Ticket t = phone.tickets.get(i);
				list.put(String.valueOf(list.size() + 1), map("id", t.id, "type", t.type, "draw_date", t.date.toString()));
			}
			return json(list);
		}
		if (m.equals("virtual") && c.equals("view_ticket_d")) {
			return json(ticketDetail(phone, q.get("ticket_id")));
		}
		if (m.equals("push") && c.equals("register")) {
			return json(map("status", q.containsKey("regid") ? "1" : "0"));
		}
		return "{}";
	}

	/** The query of every request answered so far, in order (the push registrations among them). */
	public static List<String> requests() {
		synchronized (running) {
			return new ArrayList<String>(running.requests);
		}
	}

	// ---------------------------------------------------------------- draws

	public static boolean isDrawDay(LocalDate day) {
		DayOfWeek d = day.getDayOfWeek();
		return d == DayOfWeek.WEDNESDAY || d == DayOfWeek.SATURDAY || d == DayOfWeek.SUNDAY;
	}

	public static LocalDate latestDrawDay(LocalDate day) {
		while (!isDrawDay(day)) {
			day = day.minusDays(1);
		}
		return day;
	}

	/** The draw of one game on one draw day: the same game and day always give the same draw. */
	public static Map<String, Object> draw(String game, LocalDate day) {
		Random r = new Random(game.hashCode() * 1000003L + day.toEpochDay());
		Map<String, Object> d = new LinkedHashMap<String, Object>();
		if (game.equals("5") || game.equals("6")) {
			for (int p = 1; p <= (game.equals("5") ? 3 : 1); p++) {
				Map<String, Object> digits = new LinkedHashMap<String, Object>();
				for (int k = 1; k <= Integer.parseInt(game); k++) {
					digits.put("d" + k, String.valueOf(r.nextInt(10)));
				}
				d.put("pz0" + p, digits);
			}
		} else if (game.startsWith("tot")) {
			int balls = Integer.parseInt(game.substring(3)), count = game.equals("tot652") ? 7 : 6;
			List<Integer> drawn = new ArrayList<Integer>();
			while (drawn.size() < count) {
				int ball = 1 + r.nextInt(balls);
				if (!drawn.contains(ball)) {
					drawn.add(ball);
				}
			}
			for (int k = 0; k < count; k++) {
				d.put("d" + (k + 1), String.format("%02d", drawn.get(k)));
			}
		} else {
			int digits = game.equals("p6d") ? 6 : 4, bound = game.equals("p6d") ? 1000000 : 10000;
			List<String> numbers = new ArrayList<String>();
			while (numbers.size() < 23) {
				String n = String.format("%0" + digits + "d", r.nextInt(bound));
				if (!numbers.contains(n)) {
					numbers.add(n);
				}
			}
			for (int i = 0; i < 23; i++) {
				d.put(PRIZE_KEYS[i], numbers.get(i));
			}
		}
		d.put("drawid", drawOfYear(day) + "/" + String.format("%02d", day.getYear() % 100));
		d.put("drawdate", day.toString());
		d.put("weekday", day.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH));
		if (game.equals("p6d")) {
			d.put("jackpot1", String.valueOf(2000000 + r.nextInt(8000000)));
			d.put("jackpot2", String.valueOf(100000 + r.nextInt(900000)));
			for (int k = 1; k <= 3; k++) {
				d.put("ad0" + k, String.format("%06d", r.nextInt(1000000)));
			}
		}
		return d;
	}

	static int drawOfYear(LocalDate day) {
		int n = 0;
		for (LocalDate d = day.withDayOfYear(1); !d.isAfter(day); d = d.plusDays(1)) {
			n += isDrawDay(d) ? 1 : 0;
		}
		return n;
	}

	static Map<String, Object> dayResults(LocalDate day) {
		Map<String, Object> all = new LinkedHashMap<String, Object>();
		for (String game : ALL_GAMES) {
			all.put(game, draw(game, day));
		}
		return all;
	}

	static Map<String, Object> calendar(int year, int month) {
		Map<String, Object> days = new LinkedHashMap<String, Object>();
		LocalDate today = LocalDate.now();
		for (LocalDate d = LocalDate.of(year, month, 1); d.getMonthValue() == month && !d.isAfter(today); d = d.plusDays(1)) {
			if (isDrawDay(d)) {
				days.put(String.valueOf(days.size() + 1), map("mday", String.format("%02d", d.getDayOfMonth())));
			}
		}
		return days;
	}

	static String sortedDigits(String number) {
		char[] c = number.toCharArray();
		Arrays.sort(c);
		return new String(c);
	}

	/** Prize index 0..4 of the number in a 4D draw (any arrangement when boxed), or -1. */
	static int prizeOf(Map<String, Object> draw, String number, boolean boxed, int from) {
		for (int i = from; i < 23; i++) {
			String n = (String) draw.get(PRIZE_KEYS[i]);
			if (n.equals(number) || boxed && sortedDigits(n).equals(sortedDigits(number))) {
				return i;
			}
		}
		return -1;
	}

	static int prizeRank(int index) {
		return index < 3 ? index : index < 13 ? 3 : 4;
	}

	static String sourceLetter(String game) {
		return game.equals("s4d") ? "B" : game.toUpperCase();
	}

	static String gameOf(String letter) {
		return letter.equals("B") ? "s4d" : letter.toLowerCase();
	}

	/** Every 4D prize the number took in the last twelve months, newest first. */
	static Map<String, Object> analysis(String number, boolean group) {
		Map<String, Object> hits = new LinkedHashMap<String, Object>();
		LocalDate today = LocalDate.now();
		for (LocalDate d = latestDrawDay(today); d.isAfter(today.minusYears(1)); d = latestDrawDay(d.minusDays(1))) {
			for (String game : FOUR_D) {
				Map<String, Object> draw = draw(game, d);
				for (int i = prizeOf(draw, number, group, 0); i >= 0; i = prizeOf(draw, number, group, i + 1)) {
					hits.put(String.valueOf(hits.size() + 1), map("number", draw.get(PRIZE_KEYS[i]), "prize_name",
							PRIZE_NAMES[prizeRank(i)], "drawdate", d.toString(), "wday", draw.get("weekday"), "source", sourceLetter(game)));
				}
			}
		}
		return hits;
	}

	Map<String, Object> dreams(String text, String number) {
		Map<String, Object> found = new LinkedHashMap<String, Object>();
		for (String[] e : dreams) {
			boolean match = number != null ? e[0].equals(number)
					: text != null && (e[1].toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT)) || e[2].contains(text));
			if (match) {
				found.put(String.valueOf(found.size() + 1),
						map("purl", HOST + "/json/dream.png?number=" + e[0], "number", e[0], "meaning_en", e[1], "meaning_cn", e[2]));
			}
		}
		return found;
	}

	// ---------------------------------------------------------------- credit and tickets

	static Map<String, Object> shortCredit(Phone phone) {
		return map("K", "100", "MSG", "Not enough credit: your balance is " + phone.balance);
	}

	Map<String, Object> scratchTicket(Phone phone, String region) {
		if (phone.balance < 1) {
			return shortCredit(phone);
		}
		String[] games = region.equals("WM") ? new String[] { "m", "p", "t" }
				: region.equals("SR") ? new String[] { "r" } : region.equals("SB") ? new String[] { "s4d", "n" } : new String[] { "s" };
		Ticket t = new Ticket();
		t.id = String.valueOf(nextTicket++);
		t.type = "4DS";
		t.game = games[random.nextInt(games.length)];
		t.date = latestDrawDay(LocalDate.now());
		t.price = 1;
		Map<String, Object> draw = draw(t.game, t.date);
		t.jackpots = new String[3][];
		t.scratched = new String[3];
		List<Object> jackpots = new ArrayList<Object>();
		for (int i = 0; i < 3; i++) {
			t.jackpots[i] = new String[] { (String) draw.get(PRIZE_KEYS[i]), sourceLetter(t.game), String.valueOf(BIG[i]) };
			jackpots.add(map("number", t.jackpots[i][0], "source", t.jackpots[i][1], "big", t.jackpots[i][2]));
			t.scratched[i] = String.format("%04d", random.nextInt(10000));
		}
		for (String s : t.scratched) {
			for (String[] j : t.jackpots) {
				t.won += s.equals(j[0]) ? Integer.parseInt(j[2]) : 0;
			}
		}
		phone.balance -= t.price;
		phone.tickets.add(t);
		Map<String, Object> result = map("draw_date", t.date.toString(), "is_sgdraw", region.equals("SG") ? "Y" : "N",
				"number1", t.scratched[0], "number2", t.scratched[1], "number3", t.scratched[2]);
		return map("ticket_id", t.id, "number_4d", jackpots, "number_4dscratch",
				map("result_number", result, "is_win", t.won > 0 ? "Y" : "N", "ticket_number", "TN" + t.id));
	}

	static int boxRate(String number) {
		int rate = 1, n = number.length();
		Map<Character, Integer> counts = new HashMap<Character, Integer>();
		for (int i = 1; i <= n; i++) {
			rate *= i;
			int c = counts.merge(number.charAt(i - 1), 1, Integer::sum);
			rate /= c;
		}
		return rate;
	}

	Map<String, Object> buyTicket(Phone phone, Map<String, String> q) {
		Ticket t = new Ticket();
		t.type = "4D";
		t.source = q.getOrDefault("source", "M");
		t.game = gameOf(t.source);
		t.date = latestDrawDay(LocalDate.now());
		for (int k = 1; k <= 5 && q.containsKey("number" + k); k++) {
			String number = q.get("number" + k), box = q.getOrDefault("box" + k, "N");
			int rate = box.equals("Y") ? boxRate(number) : 1;
			int big = Integer.parseInt(q.getOrDefault("big" + k, "0")), small = Integer.parseInt(q.getOrDefault("small" + k, "0"));
			t.rows.add(new String[] { number, String.valueOf(rate), String.valueOf(big), String.valueOf(small), box });
			t.price += rate * (big + small);
		}
		if (phone.balance < t.price) {
			return shortCredit(phone);
		}
		t.id = String.valueOf(nextTicket++);
		Map<String, Object> draw = draw(t.game, t.date);
		for (String[] row : t.rows) {
			t.won += rowWin(draw, row);
		}
		phone.balance -= t.price;
		phone.tickets.add(t);
		return map("ticket_id", t.id, "price", String.valueOf(t.price), "balance", String.valueOf(phone.balance));
	}

	static int rowWin(Map<String, Object> draw, String[] row) {
		int won = 0;
		for (int i = prizeOf(draw, row[0], row[4].equals("Y"), 0); i >= 0; i = prizeOf(draw, row[0], row[4].equals("Y"), i + 1)) {
			int rank = prizeRank(i);
			won += Integer.parseInt(row[2]) * BIG[rank] + Integer.parseInt(row[3]) * SMALL[rank];
		}
		return won;
	}

	static Map<String, Object> redeem(Phone phone, String type) {
		int old = phone.balance, won = 0;
		for (Ticket t : phone.tickets) {
			if (t.type.equals(type) && !t.redeemed) {
				t.redeemed = true;
				won += t.won;
			}
		}
		phone.balance += won;
		Map<String, Object> reply = map("total_won", won, "new_balance", phone.balance, "old_balance", String.valueOf(old));
		if (type.equals("4D")) {
			reply.put("balance", String.valueOf(phone.balance));
		}
		return reply;
	}

	static Map<String, Object> winningRows(Phone phone) {
		Map<String, Object> wins = new LinkedHashMap<String, Object>();
		for (Ticket t : phone.tickets) {
			if (t.type.equals("4D")) {
				Map<String, Object> draw = draw(t.game, t.date);
				for (String[] row : t.rows) {
					int i = prizeOf(draw, row[0], row[4].equals("Y"), 0);
					if (i >= 0) {
						wins.put(String.valueOf(wins.size() + 1), map("ticket_id", t.id, "number4d", row[0], "prize_name",
								PRIZE_NAMES[prizeRank(i)], "won", String.valueOf(rowWin(draw, row))));
					}
				}
			}
		}
		return wins;
	}

	static Map<String, Object> ticketDetail(Phone phone, String id) {
		for (Ticket t : phone.tickets) {
			if (t.id.equals(id) && t.type.equals("4D")) {
				Map<String, Object> rows = new LinkedHashMap<String, Object>();
				for (String[] row : t.rows) {
					rows.put(String.valueOf(rows.size() + 1), map("number4d", row[0], "box_rate", row[1], "big", row[2], "small", row[3]));
				}
				return map("ticket_id", t.id, "source", t.source, "draw_date", t.date.toString(), "wday_name",
						t.date.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH), "price", String.valueOf(t.price), "ticket", rows);
			}
			if (t.id.equals(id)) {
				Map<String, Object> numbers = new LinkedHashMap<String, Object>();
				for (int i = 0; i < 3; i++) {
					numbers.put(String.valueOf(i + 1), map("id", t.id, "number4d", t.jackpots[i][0], "draw_date", t.date.toString(), "source", t.jackpots[i][1]));
				}
				return numbers;
			}
		}
		return new LinkedHashMap<String, Object>();
	}

	// ---------------------------------------------------------------- JSON

	static Map<String, Object> map(Object... pairs) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		for (int i = 0; i < pairs.length; i += 2) {
			m.put((String) pairs[i], pairs[i + 1]);
		}
		return m;
	}

	static String json(Object value) {
		StringBuilder out = new StringBuilder();
		write(out, value);
		return out.toString();
	}

	@SuppressWarnings("unchecked")
	static void write(StringBuilder out, Object value) {
		if (value instanceof Map) {
			out.append('{');
			String sep = "";
			for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
				out.append(sep);
				write(out, e.getKey());
				out.append(':');
				write(out, e.getValue());
				sep = ",";
			}
			out.append('}');
		} else if (value instanceof List) {
			out.append('[');
			String sep = "";
			for (Object o : (List<Object>) value) {
				out.append(sep);
				write(out, o);
				sep = ",";
			}
			out.append(']');
		} else if (value instanceof Integer) {
			out.append(value);
		} else {
			out.append('"').append(value.toString().replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
		}
	}

	static String md5(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
