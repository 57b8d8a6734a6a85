// Table header UI with several levels of grouped cells (colspan/rowspan over the visible columns).
package fme;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.plaf.basic.BasicTableHeaderUI;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

class GroupableTableHeaderUI extends BasicTableHeaderUI
{
	/* Célula do cabeçalho: coluna visível inicial, nível (0 = topo), extensão e texto */
	private static class Celula
	{
		int col, nivel, colspan, rowspan;
		String texto;

		Celula(int col, int nivel, int colspan, int rowspan, String texto)
		{
			this.col = col;
			this.nivel = nivel;
			this.colspan = colspan;
			this.rowspan = rowspan;
			this.texto = texto;
		}
	}

	private int niveis = 1;
	private JTable tabela = null;
	private Vector<Celula> celulas = new Vector<Celula>();

	/* Número de níveis do cabeçalho e a tabela a que pertence */
	void setH(int levels, JTable t)
	{
		niveis = Math.max(1, levels);
		tabela = t;
		celulas.clear();
		// Os grupos seguem a ordem das colunas visíveis: não se podem trocar colunas.
		if (t.getTableHeader() != null) t.getTableHeader().setReorderingAllowed(false);
	}

	/* Acrescenta uma célula: col conta só as colunas visíveis */
	void add_col(int col, int level, int colspan, int rowspan, String texto)
	{
		celulas.add(new Celula(col, level, colspan, rowspan, texto));
	}

	@Override
	public void paint(Graphics g, JComponent c)
	{
		TableColumnModel cm = header.getColumnModel();
		int n = cm.getColumnCount();
		if (n == 0) return;
		int[] x = new int[n + 1];
		for (int i = 0; i < n; i++) x[i + 1] = x[i] + cm.getColumn(i).getWidth();
		int h = header.getHeight();
		int lh = h / niveis;
		boolean[] coberta = new boolean[n];

		for (Celula cel : celulas) {
			if (cel.col < 0 || cel.col >= n) continue;
			int fim = Math.min(n, cel.col + Math.max(1, cel.colspan));
			int y = cel.nivel * lh;
			int ch = (cel.nivel + cel.rowspan >= niveis) ? h - y : cel.rowspan * lh;
			pintar(g, cel.texto, cel.col, x[cel.col], y, x[fim] - x[cel.col], ch);
			for (int i = cel.col; i < fim; i++) coberta[i] = true;
		}
		// Colunas sem grupo definido mostram o seu próprio cabeçalho em toda a altura.
		for (int i = 0; i < n; i++) {
			if (coberta[i]) continue;
			Object v = cm.getColumn(i).getHeaderValue();
			pintar(g, v == null ? "" : v.toString(), i, x[i], 0, x[i + 1] - x[i], h);
		}
	}

	private void pintar(Graphics g, String texto, int col, int x, int y, int w, int h)
	{
		if (w <= 0 || h <= 0) return;
		if (texto == null) texto = "";
		if (!texto.startsWith("<html>")) texto = "<html><center>" + texto + "</center></html>";
		TableCellRenderer r = header.getDefaultRenderer();
		JTable t = header.getTable() != null ? header.getTable() : tabela;
		Component comp = r.getTableCellRendererComponent(t, texto, false, false, -1, col);
		rendererPane.paintComponent(g, comp, header, x, y, w, h, true);
	}

	@Override
	public Dimension getPreferredSize(JComponent c)
	{
		TableColumnModel cm = header.getColumnModel();
		int w = 0;
		for (int i = 0; i < cm.getColumnCount(); i++) w += cm.getColumn(i).getWidth();
		return new Dimension(w, niveis * 18);
	}
}
