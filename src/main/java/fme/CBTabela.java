// Base of the data tables (CBTabela_*): rows of String cells by column tag, row commands, XML, checks.
package fme;

import java.util.HashMap;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JOptionPane;
import javax.swing.JTable;

abstract class CBTabela extends XMLDataHandler
{
	boolean started = false;		// true só se a página da tabela existe
	CHTabColModel[] cols = new CHTabColModel[0];	// colunas (refeitas pelas subclasses)
	Vector<String[]> dados = new Vector<String[]>();	// uma String[cols.length] por linha
	CHTabela handler = null;		// modelo / ligação à JTable
	GroupableTableHeaderUI ui = null;
	int df_nlines = 0;				// número de linhas por omissão (init_dados)
	int keyCol = -1;				// coluna chave das linhas fixas (force_xml); -1 = por posição
	boolean force_xml = false;		// grava todas as linhas (quadros de linhas fixas)

	private String[] dcols = null;	// tags das colunas pela ordem em que estão em dados
	private String[] reg = null;	// linha a ser lida do XML
	private int lidas = 0;			// linhas lidas do XML (tabelas de linhas livres)

	CBTabela()
	{
		super();
	}

	// ---------------- hooks das subclasses ----------------
	public String getPagina() { return ""; }

	public double getInvestimento(int row) { return 0; }

	void on_update(String col_tag, int row, String v) {}

	CHValid_Grp validar(CHValid_Grp err_list) { return err_list; }

	// ---------------- estrutura ----------------
	/* Reorganiza as linhas existentes pelas tags das colunas actuais (mudança de IVA / anos) */
	private void ajustar()
	{
		if (cols == null) return;
		String[] novas = new String[cols.length];
		for (int c = 0; c < cols.length; c++) novas[c] = cols[c].col_tag;
		if (dcols != null && java.util.Arrays.equals(dcols, novas)) return;
		if (dcols != null) {
			HashMap<String, Integer> pos = new HashMap<String, Integer>();
			for (int c = 0; c < dcols.length; c++) pos.put(dcols[c], c);
			for (int i = 0; i < dados.size(); i++) {
				String[] velha = dados.elementAt(i);
				String[] nova = linha_vazia();
				for (int c = 0; c < novas.length; c++) {
					Integer p = pos.get(novas[c]);
					if (p != null && p < velha.length && velha[p] != null) nova[c] = velha[p];
				}
				dados.setElementAt(nova, i);
			}
		} else {
			for (int i = 0; i < dados.size(); i++) {
				String[] velha = dados.elementAt(i);
				String[] nova = linha_vazia();
				for (int c = 0; c < nova.length && c < velha.length; c++)
					if (velha[c] != null) nova[c] = velha[c];
				dados.setElementAt(nova, i);
			}
		}
		dcols = novas;
	}

	private String[] linha_vazia()
	{
		String[] r = new String[cols.length];
		for (int c = 0; c < r.length; c++) r[c] = "";
		return r;
	}

	void init_handler(JTable t)
	{
		init_handler(new CHTabela(), t);
	}

	void init_handler(CHTabela h, JTable t)
	{
		if (cols == null) return;
		if (t.isEditing()) t.getCellEditor().cancelCellEditing();
		ajustar();
		handler = h;
		h.init(this, t);
	}

	/* Garante n linhas (mantém os valores existentes) */
	void init_dados(int n)
	{
		if (cols == null) return;
		ajustar();
		df_nlines = n;
		while (dados.size() < n) dados.add(linha_vazia());
		if (handler != null && handler.d == this) handler.fireTableDataChanged();
	}

	// ---------------- acesso ----------------
	int getColIndex(String tag)
	{
		if (cols == null) return -1;
		for (int c = 0; c < cols.length; c++)
			if (cols[c].col_tag.equals(tag)) return c;
		return -1;
	}

	CHTabColModel getCol(String tag)
	{
		int c = getColIndex(tag);
		return c < 0 ? null : cols[c];
	}

	private String valor(int row, int c)
	{
		if (row < 0 || row >= dados.size() || c < 0) return "";
		String[] r = dados.elementAt(row);
		if (c >= r.length || r[c] == null) return "";
		return r[c];
	}

	String getColValue(String tag, int row)
	{
		return valor(row, getColIndex(tag));
	}

	/* Só guarda (não chama on_update) */
	void setColValue(String tag, int row, String v)
	{
		int c = getColIndex(tag);
		if (c < 0 || row < 0 || row >= dados.size()) return;
		String[] r = dados.elementAt(row);
		if (c < r.length) r[c] = (v == null) ? "" : v;
	}

	// ---------------- consultas ----------------
	/* Linha vazia: nenhuma coluna editável tem valor (ignora numeração e colunas calculadas) */
	boolean isRowEmpty(int row)
	{
		if (cols == null) return true;
		for (int c = 0; c < cols.length; c++)
			if (cols[c].editable && valor(row, c).length() > 0) return false;
		return true;
	}

	boolean isEmpty()
	{
		for (int i = 0; i < dados.size(); i++)
			if (!isRowEmpty(i)) return false;
		return true;
	}

	boolean isColEmpty(String tag)
	{
		int c = getColIndex(tag);
		for (int i = 0; i < dados.size(); i++)
			if (valor(i, c).length() > 0) return false;
		return true;
	}

	boolean isUnique(String tag)
	{
		int c = getColIndex(tag);
		Vector<String> vistos = new Vector<String>();
		for (int i = 0; i < dados.size(); i++) {
			String v = valor(i, c);
			if (v.length() == 0) continue;
			if (vistos.contains(v)) return false;
			vistos.add(v);
		}
		return true;
	}

	double getSum(String tag)
	{
		int c = getColIndex(tag);
		double s = 0;
		for (int i = 0; i < dados.size(); i++) s += _lib.to_double(valor(i, c));
		return s;
	}

	double getSum(String tag, String filterTag, String filterValue)
	{
		int c = getColIndex(tag), f = getColIndex(filterTag);
		double s = 0;
		for (int i = 0; i < dados.size(); i++)
			if (valor(i, f).equals(filterValue)) s += _lib.to_double(valor(i, c));
		return s;
	}

	double getMax(String tag)
	{
		int c = getColIndex(tag);
		double m = 0;
		for (int i = 0; i < dados.size(); i++) {
			String v = valor(i, c);
			if (v.length() > 0 && _lib.to_double(v) > m) m = _lib.to_double(v);
		}
		return m;
	}

	/* Índices das colunas prefix+"p", prefix+"1".."n+1", prefix+"c" (-1 se não existir) */
	int[] getVarIndex(int n, String prefix)
	{
		int[] r = new int[n + 3];
		r[0] = getColIndex(prefix + "p");
		for (int k = 1; k <= n + 1; k++) r[k] = getColIndex(prefix + k);
		r[n + 2] = getColIndex(prefix + "c");
		return r;
	}

	/* Células obrigatórias ('R' na máscara, por coluna do modelo) vazias; null numa linha vazia */
	CHValid_Grp.TabError[] isIncompletAll(int row, String mask)
	{
		if (isRowEmpty(row)) return null;
		Vector<CHValid_Grp.TabError> v = new Vector<CHValid_Grp.TabError>();
		for (int c = 0; c < mask.length() && c < cols.length; c++)
			if (mask.charAt(c) == 'R' && valor(row, c).length() == 0)
				v.add(new CHValid_Grp.TabError(row, c, this));
		return v.isEmpty() ? null : v.toArray(new CHValid_Grp.TabError[v.size()]);
	}

	/* Primeira célula obrigatória vazia das linhas preenchidas, ou null */
	TabError isIncomplet(String mask)
	{
		for (int i = 0; i < dados.size(); i++) {
			CHValid_Grp.TabError[] e = isIncompletAll(i, mask);
			if (e != null) return e[0];
		}
		return null;
	}

	// ---------------- cálculo ----------------
	void numerar(int col)
	{
		numerar(col, 0);
	}

	/* Escreve start+1, start+2.. na coluna col das linhas preenchidas e "" nas vazias */
	void numerar(int col, int start)
	{
		if (!started || cols == null || col < 0 || col >= cols.length) return;
		int n = start;
		for (int i = 0; i < dados.size(); i++)
			dados.elementAt(i)[col] = isRowEmpty(i) ? "" : Integer.toString(++n);
		if (handler != null) handler.j.repaint();
	}

	private static final Pattern TERMO = Pattern.compile("([+-]?)\\s*L(\\d+)");

	/*
	 * Linhas com fórmula (CHTabQuadro.row_autocalc, coluna 3 dos modelos): soma/diferença de linhas,
	 * "=L0+L1-L3" (L<n> = valor da linha n na mesma coluna). Calculada em cada coluna de valores
	 * (com validador) que não tem disable_row_calc. Sem nenhum valor nas linhas referidas fica "".
	 */
	void autocalc()
	{
		if (!started || !(handler instanceof CHTabQuadro)) return;
		String[] f = ((CHTabQuadro) handler).row_autocalc;
		if (f == null) return;
		for (int c = 0; c < cols.length; c++) {
			if (cols[c].disable_row_calc || cols[c].vld == null) continue;
			boolean[] feito = new boolean[dados.size()];
			for (int i = 0; i < dados.size() && i < f.length; i++)
				if (f[i] != null) calc_linha(f, i, c, feito, 0);
		}
		if (handler.j != null) handler.j.repaint();
	}

	/* Montante de uma linha alterado (data e total preenchidos): refaz o investimento por ano */
	void autocalc_Montante()
	{
		CBData.calcInvestimentos();
	}

	private void calc_linha(String[] f, int i, int c, boolean[] feito, int nivel)
	{
		if (feito[i] || nivel > dados.size()) return;
		Matcher m = TERMO.matcher(f[i]);
		double s = 0;
		boolean algum = false;
		while (m.find()) {
			int k = Integer.parseInt(m.group(2));
			if (k < 0 || k >= dados.size()) continue;
			if (k < f.length && f[k] != null && k != i) calc_linha(f, k, c, feito, nivel + 1);
			String v = valor(k, c);
			if (v.length() == 0) continue;
			algum = true;
			s += (m.group(1).equals("-") ? -1 : 1) * _lib.to_double(v);
		}
		dados.elementAt(i)[c] = algum ? _lib.to_string(_lib.round(s)) : "";
		feito[i] = true;
	}

	/*
	 * Refaz os valores calculados: repete on_update para cada célula editável gravada e preenchida
	 * (como se o utilizador a tivesse escrito). Numa tabela vazia de linhas livres, chama-o uma vez
	 * por coluna na linha 0 (vazia), para os totais voltarem a zero; um quadro vazio fica como no início.
	 */
	private void recalcular()
	{
		if (!started || cols == null) return;
		boolean algum = false;
		for (int i = 0; i < dados.size(); i++) {
			if (isRowEmpty(i)) continue;
			for (int c = 0; c < cols.length; c++) {
				String v = valor(i, c);
				if (cols[c].xml && cols[c].editable && v.length() > 0) {
					on_update(cols[c].col_tag, i, v);
					algum = true;
				}
			}
		}
		if (!algum && dados.size() > 0 && !(handler instanceof CHTabQuadro))
			for (int c = 0; c < cols.length; c++)
				if (cols[c].xml && cols[c].editable) on_update(cols[c].col_tag, 0, valor(0, c));
	}

	// ---------------- comandos de linha ----------------
	private int selecionada()
	{
		if (!started || handler == null || handler.j == null) return -1;
		int r = handler.j.getSelectedRow();
		return (r >= dados.size()) ? -1 : r;
	}

	/* As linhas dos quadros (CHTabQuadro) são fixas */
	private boolean linhas_livres()
	{
		return started && handler != null && !(handler instanceof CHTabQuadro);
	}

	private void selecionar(int r)
	{
		handler.fireTableDataChanged();
		if (r >= 0 && r < dados.size()) {
			handler.j.setRowSelectionInterval(r, r);
			handler.j.scrollRectToVisible(handler.j.getCellRect(r, 0, true));
		}
		handler.j.repaint();
	}

	/* Nova linha no fim */
	boolean on_add_row()
	{
		if (!linhas_livres()) return false;
		stop_editing();
		dados.add(linha_vazia());
		CBData.setDirty();
		selecionar(dados.size() - 1);
		return true;
	}

	/* Nova linha antes da seleccionada */
	boolean on_ins_row()
	{
		if (!linhas_livres()) return false;
		stop_editing();
		int r = selecionada();
		if (r < 0) return false;
		dados.insertElementAt(linha_vazia(), r);
		CBData.setDirty();
		selecionar(r);
		return true;
	}

	/* Apaga a linha seleccionada, depois de confirmar */
	boolean on_del_row()
	{
		if (!linhas_livres()) return false;
		stop_editing();
		int r = selecionada();
		if (r < 0) return false;
		Object[] op = { "Sim", "Não" };
		int k = JOptionPane.showOptionDialog(handler.j, "Deseja apagar a linha " + (r + 1) + "?", "Apagar Linha",
				JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, op, op[1]);
		if (k != 0) return false;
		dados.removeElementAt(r);
		while (dados.size() < df_nlines) dados.add(linha_vazia());
		CBData.setDirty();
		recalcular();
		selecionar(Math.min(r, dados.size() - 1));
		return true;
	}

	/* Duplica a linha seleccionada para baixo dela (sem a cartografia) */
	boolean on_copy_row()
	{
		if (!linhas_livres()) return false;
		stop_editing();
		int r = selecionada();
		if (r < 0 || isRowEmpty(r)) return false;
		String[] copia = dados.elementAt(r).clone();
		for (int c = 0; c < cols.length; c++)
			if (cols[c].col_tag.equals("geo") || cols[c].col_tag.equals("geo_dir")) copia[c] = "";
		dados.insertElementAt(copia, r + 1);
		CBData.setDirty();
		recalcular();
		selecionar(r + 1);
		return true;
	}

	/* Troca a linha seleccionada com a de cima */
	boolean on_up_row()
	{
		if (!linhas_livres()) return false;
		stop_editing();
		int r = selecionada();
		if (r < 1) return false;
		String[] a = dados.elementAt(r);
		dados.setElementAt(dados.elementAt(r - 1), r);
		dados.setElementAt(a, r - 1);
		CBData.setDirty();
		recalcular();
		selecionar(r - 1);
		return true;
	}

	/* Volta às linhas por omissão, vazias (nos quadros mantém a chave e os rótulos das linhas) */
	public void clear()
	{
		if (!started || cols == null) return;
		stop_editing();
		ajustar();
		if (handler instanceof CHTabQuadro || force_xml) {
			for (int i = 0; i < dados.size(); i++) {
				String[] r = dados.elementAt(i);
				for (int c = 0; c < cols.length; c++)
					if (!(c == keyCol || (!cols[c].xml && !cols[c].editable && cols[c].vld == null))) r[c] = "";
			}
		} else {
			dados.clear();
			for (int i = 0; i < df_nlines; i++) dados.add(linha_vazia());
		}
		reg = null;
		lidas = 0;
		recalcular();
		if (handler != null) {
			handler.fireTableDataChanged();
			handler.j.repaint();
		}
	}

	void stop_editing()
	{
		if (started && handler != null) handler.__garbage_stop_editing();
	}

	/* Depois de ler um ficheiro: mostra os dados e refaz os valores calculados */
	void after_open()
	{
		if (!started || handler == null) return;
		reg = null;
		lidas = 0;
		handler.fireTableDataChanged();
		recalcular();
		handler.j.repaint();
	}

	// ---------------- XML ----------------
	/* <Reg><col_tag>valor</col_tag>..</Reg> por linha preenchida (todas com force_xml) */
	public String xmlPrint()
	{
		if (!started || cols == null) return "";
		stop_editing();
		StringBuilder s = new StringBuilder("\n");
		for (int i = 0; i < dados.size(); i++) {
			if (!force_xml && isRowEmpty(i)) continue;
			s.append("<Reg>");
			for (int c = 0; c < cols.length; c++)
				if (cols[c].xml)
					s.append("<").append(cols[c].col_tag).append(">").append(esc(valor(i, c)))
					 .append("</").append(cols[c].col_tag).append(">");
			s.append("</Reg>\n");
		}
		return s.toString();
	}

	public void xmlBegin(String tag)
	{
		if (started && cols != null && tag.equals("Reg")) {
			ajustar();
			reg = linha_vazia();
		}
	}

	public void xmlValue(String path, String tag, String value)
	{
		if (reg == null) return;
		int c = getColIndex(tag);
		if (c >= 0 && cols[c].xml) reg[c] = (value == null) ? "" : value;
	}

	/* Fim de uma linha: com force_xml vai para a linha do modelo com a mesma chave, senão para a próxima */
	public void xmlEnd(String path)
	{
		if (reg == null || !path.endsWith("/Reg")) return;
		String[] lida = reg;
		reg = null;
		String[] alvo = null;
		if (force_xml) {
			if (keyCol >= 0) {
				for (int i = 0; i < dados.size() && alvo == null; i++)
					if (valor(i, keyCol).equals(lida[keyCol])) alvo = dados.elementAt(i);
			} else if (lidas < dados.size())
				alvo = dados.elementAt(lidas);
			lidas++;
			if (alvo == null) return;
		} else {
			if (lidas >= dados.size()) dados.add(linha_vazia());
			alvo = dados.elementAt(lidas++);
		}
		for (int c = 0; c < cols.length; c++)
			if (cols[c].xml && !(force_xml && c == keyCol)) alvo[c] = lida[c];
	}
}
