// Tabela de consulta: linhas lidas de /tabelas/<fonte>.txt (UTF-8, uma linha por registo, colunas separadas por tabulação).
package fme;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

public class CTabela {
	String name = "";
	Vector<String[]> data_table = new Vector<String[]>();
	/** Coluna mostrada nas combos (dCol) e coluna do código (cCol). */
	int dCol = 1, cCol = 0;

	CTabela() {
	}

	CTabela(String name) {
		this(name, name);
	}

	/**
	 * src é o nome configurado da fonte: lê /tabelas/src.txt. Sem ficheiro, a tabela fica vazia.
	 */
	CTabela(String name, String src) {
		this.name = name;
		InputStream in = CTabela.class.getResourceAsStream("/tabelas/" + src + ".txt");
		if (in == null)
			return;
		try (BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
			String linha;
			while ((linha = r.readLine()) != null) {
				if (linha.startsWith("\uFEFF"))
					linha = linha.substring(1);
				if (linha.trim().length() == 0)
					continue;
				data_table.add(linha.split("\t", -1));
			}
		} catch (java.io.IOException e) {
			System.err.println("Erro ao ler a tabela " + src + ": " + e.getMessage());
		}
	}

	private static String col(String[] row, int c) {
		return (c >= 0 && c < row.length) ? row[c] : "";
	}

	/**
	 * Valor da coluna outCol da primeira linha cuja coluna keyCol é igual a v; "" quando não há.
	 */
	String lookup(int keyCol, String v, int outCol) {
		if (v == null)
			return "";
		for (String[] row : data_table)
			if (col(row, keyCol).equals(v))
				return col(row, outCol);
		return "";
	}

	/**
	 * Coluna outCol de todas as linhas cuja coluna col coincide com pattern: igual, ou, sendo
	 * ambos máscaras de 0/1, com um "1" na mesma posição.
	 */
	Vector<String> lookupMultiple(int col, String pattern, int outCol) {
		Vector<String> r = new Vector<String>();
		for (String[] row : data_table) {
			String c = col(row, col);
			if (c.equals(pattern) || temUm(c, pattern))
				r.add(col(row, outCol));
		}
		return r;
	}

	/**
	 * true quando as duas máscaras de 0/1, do mesmo comprimento, têm um "1" na mesma posição.
	 */
	static boolean temUm(String v, String mask) {
		if (v == null || mask == null || v.length() != mask.length())
			return false;
		for (int i = 0; i < v.length(); i++)
			if (v.charAt(i) == '1' && mask.charAt(i) == '1')
				return true;
		return false;
	}

	/** Descrição (coluna dCol) do código (coluna cCol). */
	String getDesign(String code) {
		return lookup(cCol, code, dCol);
	}

	/**
	 * Enche a combo com a coluna dCol de cada linha, precedida de um item vazio, e mantém a
	 * escolha anterior quando ela ainda consta da lista.
	 */
	@SuppressWarnings("rawtypes")
	void _populateComboBox(JComboBox c) {
		Object sel = c.getSelectedItem();
		String actual = "";
		if (sel != null)
			for (String[] row : data_table)
				if (col(row, dCol).equals(sel.toString()))
					actual = sel.toString();
		_populateComboBox(c, actual);
	}

	/**
	 * Enche a combo com a coluna dCol de cada linha, precedida de um item vazio, e selecciona
	 * current. O modelo é trocado de uma vez, sem disparar eventos de acção.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	void _populateComboBox(JComboBox c, String current) {
		DefaultComboBoxModel m = new DefaultComboBoxModel();
		m.addElement("");
		for (String[] row : data_table)
			m.addElement(col(row, dCol));
		m.setSelectedItem(current == null ? "" : current);
		c.setModel(m);
	}
}
