// Validador de ano e mês: aceita "aaaa/m", "aaaa-mm" ou "mm/aaaa" e guarda "aaaa/mm".
package fme;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Validates a year-and-month entry and stores it as "aaaa/mm". setText tries the year-first
 * pattern and then the month-first one, and rejects years outside 1900–2100 and months outside
 * 1–12.
 */
class CFType_AnoMes extends CFType {
	private static final long serialVersionUID = 1L;

	private static final Pattern AM = Pattern.compile("(\\d{4})[/-](\\d{1,2})");
	private static final Pattern MA = Pattern.compile("(\\d{1,2})[/-](\\d{4})");

	boolean setText(String _t, boolean interact) {
		String t = (_t == null) ? "" : _t.trim();
		if (t.length() == 0) {
			text = "";
			return true;
		}
		int ano = -1, mes = -1;
		Matcher m = AM.matcher(t);
		if (m.matches()) {
			ano = Integer.parseInt(m.group(1));
			mes = Integer.parseInt(m.group(2));
		} else if ((m = MA.matcher(t)).matches()) {
			ano = Integer.parseInt(m.group(2));
			mes = Integer.parseInt(m.group(1));
		}
		// When neither pattern matches, both stay at -1, so this check also rejects the text. For
		// example, "7-2021" gives ano 2021 and mes 7, stored as "2021/07".
		if (ano < 1900 || ano > 2100 || mes < 1 || mes > 12)
			return erro("Data inválida (" + _t + ").\nIndique o ano e o mês no formato aaaa/mm.", interact);
		text = String.format("%04d/%02d", ano, mes);
		return true;
	}

	boolean acceptKey(char c) {
		return Character.isDigit(c) || c == '/' || c == '-';
	}
}
