/*
 * Builds the main window: a list of page captions on the left and the selected page, in a scroll
 * pane, on the right, with a single File menu. The static Load vector and the Paginas registry
 * hold the loaded pages for the whole program. reconfig changes the set of pages by writing the
 * current data to XML, rebuilding the pages in carregar and reading the XML back through ler.
 * While a file is read or the form is cleared, a requested change is kept in pendente and applied
 * afterwards. Validation walks every page and builds a tree of messages; selecting a message jumps
 * to its page and table row.
 */
package fme;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.plaf.basic.BasicInternalFrameUI;
import javax.swing.tree.DefaultMutableTreeNode;

/* The main window: the menu, the list of page captions and the page shown. */
public class fmeFrame extends JFrame
{
	private static final long serialVersionUID = 1L;

	static Font letra = new Font("Dialog", Font.PLAIN, 10);
	static Font letra_titulo = new Font("Dialog", Font.BOLD, 11);
	static Font letra_pequena = new Font("Dialog", Font.PLAIN, 9);

	// Imagens em falta: ícones vazios.
	static ImageIcon novaLinha = icone(), inserirLinha = icone(), apagarLinha = icone(),
		copiarLinha = icone(), subirLinha = icone(), inserirGeo = icone(), apagarGeo = icone();

	/**
	 * carregar replaces Load with a new vector, and Paginas reads the static field on each call,
	 * so it always sees the current page set.
	 */
	static PaginasReg Paginas = new PaginasReg();
	static Vector<fmePagina> Load = new Vector<fmePagina>();

	/* The registry of the loaded pages. */
	static class PaginasReg
	{
		/**
		 * Index into Load of the page shown, or -1 when no page is shown; getTag treats any index
		 * outside Load as no page.
		 */
		int actual = -1;

		/**
		 * Linear search that returns the first page with this tag, or null when there is none.
		 */
		fmePagina get(String tag)
		{
			for (fmePagina p : Load)
				if (p.tag.equals(tag)) return p;
			return null;
		}

		Object getPage(String tag)
		{
			fmePagina p = get(tag);
			return p == null ? null : p.frame;
		}

		String getTag()
		{
			return actual < 0 || actual >= Load.size() ? null : Load.elementAt(actual).tag;
		}

		String getCaption()
		{
			return getCaption(getTag());
		}

		/**
		 * A null tag, as getTag returns when no page is shown, matches no page and gives "".
		 */
		String getCaption(String tag)
		{
			fmePagina p = get(tag);
			return p == null ? "" : p.caption;
		}
	}

	/**
	 * Stays null until the first carregar, and reconfig uses that to tell the first load from a
	 * later change.
	 */
	CBData data = null;
	/**
	 * Holds the configuration file and the page file now loaded; both start as null, so the first
	 * requested page file never counts as already loaded.
	 */
	String[] config = {null, null};
	/**
	 * Only the last change requested while busy is kept.
	 */
	String[] pendente = null;
	boolean ocupado = false;
	/**
	 * A null file makes Guardar ask for a name.
	 */
	File ficheiro = null;
	JList<String> lista = new JList<String>();
	JScrollPane vista = new JScrollPane();

	static ImageIcon icone()
	{
		// A new ARGB image starts with all pixels transparent, so the icon draws nothing.
		return new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
	}

	fmeFrame()
	{
		super("Formulário de Pedido de Apoio");
		lista.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		lista.setFont(letra);
		// select_page sets Paginas.actual before it calls setSelectedIndex, so the event that call
		// raises fails the != check and does not re-enter select_page.
		lista.addListSelectionListener(e -> {
			if (!e.getValueIsAdjusting() && lista.getSelectedIndex() >= 0 && lista.getSelectedIndex() != Paginas.actual)
				select_page(lista.getSelectedIndex());
		});
		vista.getVerticalScrollBar().setUnitIncrement(16);
		JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(lista), vista);
		split.setDividerLocation(260);
		getContentPane().add(split, BorderLayout.CENTER);

		JMenu m = new JMenu("Ficheiro");
		// limpar reselects the page that was shown, so select_page(0) is needed to return to the
		// first page.
		item(m, "Novo", () -> { if (confirma()) { limpar(); ficheiro = null; select_page(0); } });
		item(m, "Abrir...", this::abrir);
		item(m, "Guardar", () -> guardar(false));
		item(m, "Guardar como...", () -> guardar(true));
		m.addSeparator();
		item(m, "Validar", this::validar);
		// Casts the page at Paginas.actual, so that index must point at a loaded page.
		item(m, "Imprimir", () -> ((Pagina_Base) Load.elementAt(Paginas.actual).frame).print_page());
		m.addSeparator();
		item(m, "Sair", this::sair);
		JMenuBar mb = new JMenuBar();
		mb.add(m);
		setJMenuBar(mb);

		// Closing the window goes through sair, which asks before unsaved changes are lost.
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) { sair(); }
		});
		setSize(new Dimension(980, 720));
	}

	private void item(JMenu m, String nome, Runnable r)
	{
		JMenuItem i = new JMenuItem(nome);
		i.addActionListener(e -> r.run());
		m.add(i);
	}

	void select_page(int i)
	{
		// Indexes out of range are ignored and leave the page shown unchanged.
		if (i < 0 || i >= Load.size()) return;
		Paginas.actual = i;
		DefaultFrame p = (DefaultFrame) Load.elementAt(i).frame;
		vista.setViewportView(p);
		lista.setSelectedIndex(i);
		vista.revalidate();
		vista.repaint();
	}

	void select_page(String tag)
	{
		// An unknown tag gives indexOf(null) == -1, and Math.max turns that into 0, the first
		// page.
		select_page(Math.max(Load.indexOf(Paginas.get(tag)), 0));
	}

	// Muda o conjunto de páginas, mantendo os dados do formulário.
	void reconfig(String[] c)
	{
		if (c[1] == null) return;
		// Durante a leitura de um ficheiro ou a limpeza do formulário, fica pendente o último conjunto pedido.
		if (CBData.reading_xml || ocupado)
		{
			// A request for the page set already loaded cancels any earlier pending one, so only
			// the last request counts: a change to B and then back to A leaves nothing pending.
			pendente = c[1].equals(config[1]) ? null : c;
			return;
		}
		if (c[1].equals(config[1])) return;
		try {
			// On the first load there is no data to keep, so the pages are built and page 0 is
			// shown.
			if (data == null)
			{
				carregar(c);
				select_page(0);
				return;
			}
			// Editors and fields are flushed into the data before it is written to XML; otherwise
			// edits not yet committed would be lost when the pages are rebuilt.
			CBData.__garbage_stop_editing();
			CBData.extract();
			// A mudança vem das caixas da operação, antes de o seu valor ser guardado.
			CBData.Operacao.extract();
			// The dirty flag is saved and restored around the reload, so a page-set change by
			// itself neither marks nor clears unsaved changes.
			boolean dirty = CBData.dirty;
			// The page shown is remembered by tag; if the new set lacks it, select_page(String)
			// shows page 0.
			String tag = Paginas.getTag();
			byte[] xml = XMLDataHandler.xmlDocument(data).getBytes("UTF-8");
			carregar(c);
			ler(xml);
			CBData.dirty = dirty;
			select_page(tag);
		} catch (Exception e) {
			erro(e);
		}
	}

	private void carregar(String[] c) throws Exception
	{
		// The configuration is reloaded only when its file changes.
		if (c[0] != null && !c[0].equals(config[0])) CParseConfig.load(c[0]);
		Vector<fmePagina> v = CParseConfig.paginas(c[1]);
		for (fmePagina p : v)
		{
			// Each page is created by reflection from "fme." plus its class name and needs a
			// public no-argument constructor.
			DefaultFrame f = (DefaultFrame) Class.forName("fme." + p.classe).getDeclaredConstructor().newInstance();
			((BasicInternalFrameUI) f.getUI()).setNorthPane(null);
			f.setVisible(true);
			f.set_params(p.params);
			p.frame = f;
		}
		Load = v;
		config = c;
		// Old indexes mean nothing in the new set, so no page counts as shown until select_page
		// runs.
		Paginas.actual = -1;
		data = new CBData();
		((Frame_LocInter) Paginas.getPage("LocInter")).refresh();
		Vector<String> captions = new Vector<String>();
		for (fmePagina p : v) captions.add(p.caption);
		lista.setListData(captions);
	}

	// Lê o XML de um formulário; uma mudança de páginas pedida durante a leitura aplica-se aos dados lidos.
	void ler(byte[] xml) throws Exception
	{
		// reading_xml is cleared in the finally block even when parsing fails; otherwise later
		// reconfig calls would keep being postponed.
		CBData.before_open();
		try {
			CBData.xml_parser.parse(new ByteArrayInputStream(xml));
		} finally {
			CBData.reading_xml = false;
		}
		// A change requested during parsing is applied and the same bytes are parsed again into
		// the new pages, repeating until nothing is pending. after_open runs only for the last
		// parse.
		if (pendente != null)
		{
			String[] c = pendente;
			pendente = null;
			carregar(c);
			ler(xml);
			return;
		}
		CBData.after_open();
	}

	void limpar()
	{
		String tag = Paginas.getTag();
		// ocupado makes reconfig calls raised by clearing wait in pendente, and they are applied
		// once clearing ends.
		ocupado = true;
		try {
			CBData.clear();
		} finally {
			ocupado = false;
		}
		if (pendente != null)
		{
			String[] c = pendente;
			pendente = null;
			try {
				carregar(c);
			} catch (Exception e) {
				erro(e);
			}
		}
		// Reselects the page that was shown, or page 0 if the new set lacks it.
		select_page(tag);
	}

	boolean confirma()
	{
		final Object[] sim_nao = { "   Sim   ", "   Não   " };
		// Returns true at once when nothing is unsaved. Otherwise it returns true only for the
		// first option, index 0; closing the dialog returns -1, which counts as no.
		return !CBData.dirty || JOptionPane.showOptionDialog(this,
			"Existem alterações que não foram guardadas.\nPretende continuar?", "Confirmação",
			JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, sim_nao, sim_nao[1]) == 0;
	}

	JFileChooser escolher()
	{
		// A null file opens the chooser in its default directory.
		JFileChooser fc = new JFileChooser(ficheiro);
		fc.setFileFilter(new FileNameExtensionFilter("Pedido de apoio (*." + CBData.extensao + ")", CBData.extensao));
		return fc;
	}

	void abrir()
	{
		if (!confirma()) return;
		JFileChooser fc = escolher();
		if (fc.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) return;
		try {
			fmeMain.abrir(fc.getSelectedFile());
			// The file is remembered only after fmeMain.abrir succeeds.
			ficheiro = fc.getSelectedFile();
		} catch (Exception e) {
			erro(e);
		}
	}

	void guardar(boolean como)
	{
		if (como || ficheiro == null)
		{
			JFileChooser fc = escolher();
			if (fc.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) return;
			// The chosen file is remembered before saving, so it stays set even if the save then
			// fails.
			ficheiro = fc.getSelectedFile();
			// The extension check ignores case; a name without it gets "." plus CBData.extensao
			// appended.
			if (!ficheiro.getName().toLowerCase().endsWith("." + CBData.extensao))
				ficheiro = new File(ficheiro.getPath() + "." + CBData.extensao);
		}
		try {
			fmeMain.guardar(ficheiro);
		} catch (Exception e) {
			erro(e);
		}
	}

	void sair()
	{
		if (confirma()) System.exit(0);
	}

	void erro(Exception e)
	{
		e.printStackTrace();
		JOptionPane.showMessageDialog(this, "Erro: " + e.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
	}

	// Valida todas as páginas; devolve a árvore das mensagens, agrupadas pela página.
	DefaultMutableTreeNode validar_todas()
	{
		CBData.__garbage_stop_editing();
		CBData.extract();
		DefaultMutableTreeNode raiz = new DefaultMutableTreeNode("Validação");
		// valid starts true, and juntar clears it for any message that is not a warning.
		CBData.valid = true;
		int mostrada = Paginas.actual;
		// Cada página é validada como a página mostrada (DescInd valida o texto da página mostrada).
		for (int i = 0; i < Load.size(); i++)
		{
			// Each page is validated while it is the current page, and the page shown is restored
			// afterwards; pages without messages are left out of the tree.
			Paginas.actual = i;
			DefaultMutableTreeNode no = new DefaultMutableTreeNode(new Mensagem(i, null, null, Load.elementAt(i).caption));
			juntar(no, i, ((Pagina_Base) Load.elementAt(i).frame).validar_pg(), null);
			if (no.getChildCount() > 0) raiz.add(no);
		}
		Paginas.actual = mostrada;
		return raiz;
	}

	private void juntar(DefaultMutableTreeNode no, int pag, CHValid_Grp g, CBTabela tab)
	{
		if (g == null) return;
		// A group owned by a table passes that table down to its messages and subgroups, so
		// mostrar can reach the row.
		if (g.owner instanceof CBTabela) tab = (CBTabela) g.owner;
		for (CHValid_Msg m : g.msgs)
		{
			// Type 'W' is a warning and does not affect validity; every other type counts as an
			// error.
			if (m.tipo != 'W') CBData.valid = false;
			no.add(new DefaultMutableTreeNode(new Mensagem(pag, m, tab,
				(m.tipo == 'W' ? "Aviso: " : "Erro: ") + m.getText())));
		}
		for (CHValid_Grp s : g.grps) juntar(no, pag, s, tab);
	}

	/* One line of the validation window: its page and, for a table message, its table and row. */
	static class Mensagem
	{
		int pag; CHValid_Msg msg; CBTabela tab; String texto;
		Mensagem(int pag, CHValid_Msg msg, CBTabela tab, String texto) { this.pag = pag; this.msg = msg; this.tab = tab; this.texto = texto; }
		public String toString() { return texto; }
	}

	void validar()
	{
		JTree arvore = new JTree(validar_todas());
		// getRowCount grows as rows expand, so nested nodes are expanded too.
		for (int i = 0; i < arvore.getRowCount(); i++) arvore.expandRow(i);
		arvore.addTreeSelectionListener(e -> {
			Object o = ((DefaultMutableTreeNode) e.getPath().getLastPathComponent()).getUserObject();
			if (o instanceof Mensagem) mostrar((Mensagem) o);
		});
		// The dialog is not modal, so pages can be changed while it stays open.
		JDialog d = new JDialog(this, CBData.valid ? "Validação: sem erros" : "Validação", false);
		d.getContentPane().add(new JScrollPane(arvore));
		d.setSize(700, 450);
		d.setLocationRelativeTo(this);
		d.setVisible(true);
	}

	void mostrar(Mensagem m)
	{
		select_page(m.pag);
		// The row is selected only when it is still inside the table's current row count.
		if (m.tab != null && m.msg != null && m.msg.row >= 0 && m.tab.handler != null && m.msg.row < m.tab.handler.j.getRowCount())
		{
			JTable j = m.tab.handler.j;
			j.setRowSelectionInterval(m.msg.row, m.msg.row);
			// A linha vem à vista na sua tabela e a tabela na página.
			vista.validate();
			Rectangle r = j.getCellRect(m.msg.row, 0, true);
			j.scrollRectToVisible(r);
			((JComponent) vista.getViewport().getView()).scrollRectToVisible(SwingUtilities.convertRectangle(j, r, vista.getViewport().getView()));
		}
	}
}
