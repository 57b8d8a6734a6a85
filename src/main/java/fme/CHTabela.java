// Table model binding a CBTabela's rows (d.dados) to its JTable: visible columns, renderers, editors.
package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Every column index coming from the JTable goes through cdx before it touches d.cols or a row
 * array; until init runs, the model reports no rows and no columns.
 */
class CHTabela extends AbstractTableModel
{
	private static final long serialVersionUID = 1L;
	static final Color COR_SO_LEITURA = new Color(235, 235, 235);

	JTable j;			// a JTable da página
	int width;			// largura de referência das colunas (as fracções de set_col_* multiplicam por ela)
	CBTabela d;			// a tabela de dados
	int[] cdx;			// coluna visível -> coluna do modelo (d.cols)

	CHTabela() {}

	/* Liga o modelo à tabela de dados e à JTable (chamado por CBTabela.init_handler) */
	void init(CBTabela d, JTable t)
	{
		this.d = d;
		this.j = t;
		// cdx is sized by a first counting pass and filled by a second; for visibility true,
		// false, true it becomes {0, 2}.
		int n = 0;
		for (int c = 0; c < d.cols.length; c++)
			if (d.cols[c].visible) n++;
		cdx = new int[n];
		n = 0;
		for (int c = 0; c < d.cols.length; c++)
			if (d.cols[c].visible) cdx[n++] = c;
		// A model that is already installed only announces a structure change, which lets the
		// JTable rebuild its columns for the new cdx.
		if (t.getModel() == this) fireTableStructureChanged();
		else t.setModel(this);
		t.setDefaultRenderer(Object.class, new Render(SwingConstants.LEFT));
		t.setDefaultRenderer(String.class, new Render(SwingConstants.LEFT));
		t.setDefaultEditor(String.class, new EditorTexto(SwingConstants.LEFT));
		// Check columns get their renderer and editor after the model is set, when the column
		// model holds one column per visible model column; later set_col_* calls can replace them.
		for (int v = 0; v < cdx.length; v++)
			if (d.cols[cdx[v]].is_check) {
				TableColumn tc = t.getColumnModel().getColumn(v);
				tc.setCellRenderer(new RenderCheck());
				tc.setCellEditor(new DefaultCellEditor(novaCheck()));
			}
	}

	// ---------------- modelo ----------------
	public int getRowCount() { return d == null ? 0 : d.dados.size(); }

	public int getColumnCount() { return cdx == null ? 0 : cdx.length; }

	@Override
	public String getColumnName(int c)
	{
		String h = d.cols[cdx[c]].header;
		if (h == null) return "";
		// Headers already in HTML pass unchanged; any other text is wrapped in centred HTML.
		if (h.startsWith("<html>")) return h;
		return "<html><center>" + h + "</center></html>";
	}

	@Override
	public Class<?> getColumnClass(int c)
	{
		return d.cols[cdx[c]].is_check ? Boolean.class : String.class;
	}

	public Object getValueAt(int row, int col)
	{
		int m = cdx[col];
		String v = "";
		if (row >= 0 && row < d.dados.size()) {
			String[] r = d.dados.elementAt(row);
			// A short row or a null cell reads as empty, and a check column yields true only for
			// the stored text "1".
			if (m < r.length && r[m] != null) v = r[m];
		}
		if (m < d.cols.length && d.cols[m].is_check) return Boolean.valueOf(v.equals("1"));
		return v;
	}

	@Override
	public boolean isCellEditable(int row, int col)
	{
		// Rows outside d.dados are never editable; CHTabQuadro narrows this further per row.
		if (row < 0 || row >= d.dados.size()) return false;
		return d.cols[cdx[col]].editable;
	}

	/* Edição do utilizador: valida, guarda, marca alterado e avisa a tabela (on_update) */
	@Override
	public void setValueAt(Object val, int row, int col)
	{
		if (row < 0 || row >= d.dados.size()) return;
		int m = cdx[col];
		CHTabColModel cm = d.cols[m];
		String s;
		// A Boolean from the check editor becomes "1" or "", and any other value is trimmed.
		if (val instanceof Boolean) s = ((Boolean) val).booleanValue() ? "1" : "";
		else s = (val == null) ? "" : val.toString().trim();
		// The validator runs only on non-empty text, so clearing a cell is always accepted; when
		// it rejects the text, the cell keeps its old value.
		if (cm.vld != null && s.length() > 0) {
			if (!cm.vld.setText(s, true)) return;
			s = cm.vld.getText();
			if (s == null) s = "";
		}
		String[] r = d.dados.elementAt(row);
		// An unchanged value returns here, so the form is marked dirty and on_update runs only on
		// a real change.
		if (s.equals(r[m] == null ? "" : r[m])) return;
		r[m] = s;
		CBData.setDirty();
		d.on_update(cm.col_tag, row, s);
		j.repaint();
	}

	/* Termina (aceita) a edição em curso */
	void __garbage_stop_editing()
	{
		// If the current editor refuses to stop, the edit is cancelled and its text is dropped.
		if (j != null && j.isEditing() && !j.getCellEditor().stopCellEditing())
			j.getCellEditor().cancelCellEditing();
	}

	// ---------------- colunas ----------------
	/* Coluna visível de uma coluna do modelo, ou null se está escondida */
	private TableColumn coluna(int col, double frac)
	{
		int v = -1;
		// Searches cdx for the model column; a hidden column yields null, and each set_col_*
		// caller then sets up nothing further.
		for (int i = 0; cdx != null && i < cdx.length; i++)
			if (cdx[i] == col) v = i;
		if (v < 0 || v >= j.getColumnModel().getColumnCount()) return null;
		TableColumn tc = j.getColumnModel().getColumn(v);
		// Example: frac 0.25 with width unset gives 0.25 * 600 = 150 pixels; both preferred and
		// current width are set.
		int w = (int) (frac * (width > 0 ? width : 600));
		tc.setPreferredWidth(w);
		tc.setWidth(w);
		return tc;
	}

	private static int alinhamento(String align)
	{
		// Any other code, including null, means left.
		if ("C".equals(align)) return SwingConstants.CENTER;
		if ("R".equals(align)) return SwingConstants.RIGHT;
		return SwingConstants.LEFT;
	}

	/* Texto editável, validado por cols[col].vld */
	void set_col_text(int col, double frac, String align)
	{
		TableColumn tc = coluna(col, frac);
		if (tc == null) return;
		tc.setCellRenderer(new Render(alinhamento(align)));
		tc.setCellEditor(new EditorTexto(alinhamento(align)));
	}

	/* Só leitura */
	void set_col(int col, double frac, String align)
	{
		// The column becomes read-only in the data model even when it is hidden, because this runs
		// before the visibility check.
		d.cols[col].editable = false;
		TableColumn tc = coluna(col, frac);
		if (tc == null) return;
		tc.setCellRenderer(new Render(alinhamento(align)));
	}

	/* Visto ("1" / "") */
	void set_col_check(int col, double frac)
	{
		TableColumn tc = coluna(col, frac);
		if (tc == null) return;
		tc.setCellRenderer(new RenderCheck());
		tc.setCellEditor(new DefaultCellEditor(novaCheck()));
	}

	/* Combo fixa com a coluna dispCol da tabela t (guarda o texto mostrado) */
	void set_col_comboS(int col, double frac, String align, CTabela t, int dispCol, int popupW)
	{
		TableColumn tc = coluna(col, frac);
		if (tc == null) return;
		// The default editor hands back the chosen item, so the stored value is the displayed text
		// itself.
		SteppedComboBox cb = novaCombo(t, dispCol, popupW);
		tc.setCellRenderer(new Render(alinhamento(align)));
		tc.setCellEditor(new DefaultCellEditor(cb));
	}

	/* Combo filtrada: a lista é refeita em cada edição pelo FilteredCellEditor */
	void set_col_comboF(int col, double frac, String align, CTabela t, int dispCol, int popupW)
	{
		TableColumn tc = coluna(col, frac);
		if (tc == null) return;
		SteppedComboBox cb = novaCombo(t, dispCol, popupW);
		tc.setCellRenderer(new Render(alinhamento(align)));
		tc.setCellEditor(new FilteredCellEditor(cb, t));
	}

	/* Combo de códigos: guarda e mostra o código; a lista mostra código - designação */
	void set_col_comboD(int col, double frac, String align, final CTabela t, final int dispCol, int popupW)
	{
		TableColumn tc = coluna(col, frac);
		if (tc == null) return;
		SteppedComboBox cb = novaCombo(t, dispCol, popupW);
		// The list shows the other column next to dispCol: dCol when it differs from dispCol,
		// otherwise cCol.
		final int desc = (t.dCol != dispCol) ? t.dCol : t.cCol;
		cb.setRenderer(new DefaultListCellRenderer() {
			private static final long serialVersionUID = 1L;

			@Override
			public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean sel, boolean foc)
			{
				String s = value == null ? "" : value.toString();
				// Only popup items (index 0 or more) get the suffix, so the closed combo shows
				// just the stored code and the empty first item stays blank; for example, code
				// "12" is listed as "12 - " followed by its description.
				if (index >= 0 && s.length() > 0 && desc != dispCol) s = s + " - " + t.lookup(dispCol, s, desc);
				return super.getListCellRendererComponent(list, s, index, sel, foc);
			}
		});
		tc.setCellRenderer(new Render(alinhamento(align)));
		tc.setCellEditor(new DefaultCellEditor(cb));
	}

	private SteppedComboBox novaCombo(CTabela t, int dispCol, int popupW)
	{
		SteppedComboBox cb = new SteppedComboBox();
		// Uses the JTable's font, so init must already have set j.
		cb.setFont(j.getFont());
		cb.setPopupWidth(popupW);
		// The leading empty item lets the user clear the cell; rows too short to have dispCol are
		// left out.
		cb.addItem("");
		if (t != null && t.data_table != null)
			for (String[] r : t.data_table)
				if (dispCol < r.length) cb.addItem(r[dispCol]);
		return cb;
	}

	private JCheckBox novaCheck()
	{
		JCheckBox cb = new JCheckBox();
		cb.setHorizontalAlignment(SwingConstants.CENTER);
		return cb;
	}

	// ---------------- renderers / editores ----------------
	/* Texto, com fundo cinzento nas células só de leitura */
	private class Render extends DefaultTableCellRenderer
	{
		private static final long serialVersionUID = 1L;

		Render(int align) { setHorizontalAlignment(align); }

		@Override
		public Component getTableCellRendererComponent(JTable table, Object value, boolean sel, boolean foc, int row, int col)
		{
			// Non-String values, such as a Boolean, render as blank text.
			super.getTableCellRendererComponent(table, (value instanceof String) ? value : "", sel, foc, row, col);
			if (!sel) {
				// Printed copies keep the plain background; on screen, read-only cells turn grey
				// unless they are selected.
				boolean imp = table.getModel() instanceof CHTabelaPrint;
				setBackground(imp || table.getModel().isCellEditable(row, col) ? table.getBackground() : COR_SO_LEITURA);
			}
			return this;
		}
	}

	/* Visto centrado; aceita Boolean ou "1" */
	private static class RenderCheck extends JCheckBox implements TableCellRenderer
	{
		private static final long serialVersionUID = 1L;

		RenderCheck() { setHorizontalAlignment(SwingConstants.CENTER); }

		public Component getTableCellRendererComponent(JTable table, Object value, boolean sel, boolean foc, int row, int col)
		{
			// Shows ticked for Boolean true or for the text "1".
			setSelected(Boolean.TRUE.equals(value) || "1".equals(value));
			setBackground(sel ? table.getSelectionBackground() : table.getBackground());
			return this;
		}
	}

	/* Editor de texto que recusa as teclas que o validador da coluna não aceita */
	private class EditorTexto extends DefaultCellEditor
	{
		private static final long serialVersionUID = 1L;
		/**
		 * Set on each edit from the column being edited, because one default instance serves every
		 * String column that has no editor of its own.
		 */
		private CFType vld = null;

		EditorTexto(int align)
		{
			super(new JTextField());
			final JTextField tf = (JTextField) getComponent();
			tf.setHorizontalAlignment(align);
			tf.setBorder(BorderFactory.createLineBorder(Color.black));
			tf.addKeyListener(new KeyAdapter() {
				@Override
				public void keyTyped(KeyEvent e)
				{
					char ch = e.getKeyChar();
					// Control characters such as backspace always pass, so only printable keys are
					// filtered.
					if (vld != null && !Character.isISOControl(ch) && !vld.acceptKey(ch)) e.consume();
				}
			});
		}

		@Override
		public Component getTableCellEditorComponent(JTable table, Object value, boolean sel, int row, int col)
		{
			vld = d.cols[cdx[col]].vld;
			Component c = super.getTableCellEditorComponent(table, value, sel, row, col);
			c.setFont(table.getFont());
			return c;
		}
	}
}
