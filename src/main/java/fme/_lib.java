// Funções utilitárias: conversão e arredondamento de números, formato português, partes do título da página.
package fme;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class _lib {
	/** "" ou texto inválido dão 0; aceita "1234.5", "1234,5" e "1.234,5". */
	public static double to_double(String s) {
		if (s == null)
			return 0;
		s = s.trim().replace(" ", "");
		if (s.length() == 0)
			return 0;
		if (s.indexOf(',') >= 0)
			s = s.replace(".", "").replace(',', '.');
		try {
			return Double.parseDouble(s);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** Texto simples com ponto decimal; números inteiros sem ".0" (3.0 dá "3"), nunca em notação científica. */
	public static String to_string(double d) {
		if (Double.isNaN(d) || Double.isInfinite(d))
			return "0";
		if (d == Math.rint(d) && Math.abs(d) < 1e15)
			return Long.toString((long) d);
		return BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
	}

	/** Arredonda a 2 casas decimais (metade para cima). */
	public static double round(double d) {
		return round(d, 2);
	}

	public static double round(double d, int casas) {
		if (Double.isNaN(d) || Double.isInfinite(d))
			return d;
		return BigDecimal.valueOf(d).setScale(casas, RoundingMode.HALF_UP).doubleValue();
	}

	/** Formato português com 2 casas decimais: 1234.5 dá "1.234,50". */
	public static String to_format(double d) {
		DecimalFormatSymbols s = new DecimalFormatSymbols();
		s.setDecimalSeparator(',');
		s.setGroupingSeparator('.');
		s.setMinusSign('-');
		return new DecimalFormat("#,##0.00", s).format(round(d));
	}

	/** Posição do ". " que separa o número do título numa legenda "<n>. <título>", ou -1. */
	private static int separador(String caption) {
		if (caption == null)
			return -1;
		int p = caption.indexOf(". ");
		if (p > 0 && caption.substring(0, p).trim().matches("\\d+[A-Za-z]?"))
			return p;
		return -1;
	}

	/** "1. Caracterização do Promotor" dá "Caracterização do Promotor". */
	public static String get_titulo(String caption) {
		if (caption == null)
			return "";
		int p = separador(caption);
		return (p < 0) ? caption.trim() : caption.substring(p + 2).trim();
	}

	/** "1. Caracterização do Promotor" dá "1"; "" quando a legenda não tem número. */
	public static String get_pagina(String caption) {
		int p = separador(caption);
		return (p < 0) ? "" : caption.substring(0, p).trim();
	}
}
