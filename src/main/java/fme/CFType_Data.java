// Validador de datas: aceita "aaaa-m-d", "aaaa/mm/dd" ou "dd-mm-aaaa" e guarda "aaaa-mm-dd".
package fme;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses dates typed year-first or day-first with '-', '/' or '.' separators, checks that the year
 * is within 1900–2100, and stores the ISO form that LocalDate.toString gives. parse_date reuses
 * the parser but accepts only year-first text.
 */
class CFType_Data extends CFType {
	private static final long serialVersionUID = 1L;

	private static final Pattern AMD = Pattern.compile("(\\d{4})[-/.](\\d{1,2})[-/.](\\d{1,2})");
	private static final Pattern DMA = Pattern.compile("(\\d{1,2})[-/.](\\d{1,2})[-/.](\\d{4})");

	/** A data de um texto "aaaa-mm-dd" (também "2021-7-01"); null se vazio ou inválido. */
	static Date parse_date(String s) {
		LocalDate d = toLocalDate(s, false);
		// The date is converted to a Date at midnight in the system default time zone.
		return (d == null) ? null : Date.from(d.atStartOfDay(ZoneId.systemDefault()).toInstant());
	}

	private static LocalDate toLocalDate(String s, boolean dma) {
		if (s == null)
			return null;
		s = s.trim();
		// LocalDate.of throws for impossible dates such as 2021-02-30, and the catch turns that
		// into null.
		try {
			Matcher m = AMD.matcher(s);
			if (m.matches())
				return LocalDate.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
			m = DMA.matcher(s);
			// Day-first text is tried only when dma is true, so parse_date returns null for
			// "01-07-2021".
			if (dma && m.matches())
				return LocalDate.of(Integer.parseInt(m.group(3)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(1)));
		} catch (java.time.DateTimeException e) {
		}
		return null;
	}

	boolean setText(String _t, boolean interact) {
		String t = (_t == null) ? "" : _t.trim();
		if (t.length() == 0) {
			text = "";
			return true;
		}
		LocalDate d = toLocalDate(t, true);
		if (d == null || d.getYear() < 1900 || d.getYear() > 2100)
			return erro("Data inválida (" + _t + ").\nIndique a data no formato aaaa-mm-dd.", interact);
		text = d.toString();
		return true;
	}

	boolean acceptKey(char c) {
		return Character.isDigit(c) || c == '-' || c == '/';
	}
}
