/*
 * AKStream web 接口的替身（stand-in）：AKStream 是指挥流媒体服务器与摄像头的平台，这里无法获得，
 * 本脚本让 NVR 管理服务在本机运行与测试。它按本项目的调用方（UrlConfig、service/nvr/impl、HttpUtils
 * 与各 DTO）编写，不是 AKStream 的代码；不拉流、不录像，只按收到的请求在内存中维护状态。
 * 流媒体服务器来自同目录的 mediaservers.json。
 * 环境变量：AKSTREAM_PORT（默认 5800）、AKSTREAM_ACCESS_KEY（默认与 application.yml 的 nvr.webAuth 相同）。
 * 出错时返回 HTTP 400 与 {"Code": 负数, "Message": "..."}，即 HttpUtils 读取的格式。
 */
'use strict';
const crypto = require('crypto');
const http = require('http');
const os = require('os');
const fs = require('fs');
const path = require('path');

const PORT = Number(process.env.AKSTREAM_PORT || 5800);
const ACCESS_KEY = process.env.AKSTREAM_ACCESS_KEY || 'nvr-akstream-key';

let lastPid = 20000;
const nextPid = () => ++lastPid;
const servers = new Map(JSON.parse(fs.readFileSync(path.join(__dirname, 'mediaservers.json'), 'utf8'))
    .map(s => [s.mediaServerId, { ...s, isRunning: true, pid: nextPid() }]));
const channels = new Map();    // mainId -> 视频通道（摄像头）
const sessions = new Map();    // mainId -> 在线的流
const plans = new Map();       // name -> 录制计划
const recordFiles = new Map(); // id -> 录像文件
const tasks = new Map();       // taskId -> 裁剪合并任务
const cutFiles = new Set();    // 裁剪合并生成的文件
let seq = 1;

class ApiError extends Error {
    constructor(code, message) {
        super(message);
        this.code = code;
    }
}
const fail = (code, message) => { throw new ApiError(code, message); };

const pad = n => String(n).padStart(2, '0');
const fmt = d => `${d.getFullYear()}-${pad(d.getMonth() + 1)}-${pad(d.getDate())} ${pad(d.getHours())}:${pad(d.getMinutes())}:${pad(d.getSeconds())}`;
const now = () => fmt(new Date());
const seconds = (from, to) => Math.round((new Date(to.replace(' ', 'T')) - new Date(from.replace(' ', 'T'))) / 1000);

// 分页：pageIndex 从 1 开始
function paged(list, query, key) {
    const size = query.pageSize > 0 ? query.pageSize : list.length;
    const index = query.pageIndex > 0 ? query.pageIndex : 1;
    return { [key]: list.slice((index - 1) * size, index * size), request: query, total: list.length };
}

// ---------- 流媒体服务器
const server = id => servers.get(id) || fail(-1001, `流媒体服务不存在:${id}`);
const runStatus = s => ({ pid: s.isRunning ? s.pid : null, isRunning: s.isRunning });

let lastNet = null;
function netStat(time) {
    let recv = 0, send = 0;
    if (fs.existsSync('/proc/net/dev')) {
        for (const line of fs.readFileSync('/proc/net/dev', 'utf8').split('\n').slice(2)) {
            const [name, data] = line.split(':');
            if (data && name.trim() !== 'lo') {
                const cols = data.trim().split(/\s+/).map(Number);
                recv += cols[0];
                send += cols[8];
            }
        }
    }
    const elapsed = lastNet ? Math.max((Date.now() - lastNet.at) / 1000, 1) : 1;
    const current = lastNet ? [Math.round((send - lastNet.send) / elapsed), Math.round((recv - lastNet.recv) / elapsed)] : [0, 0];
    lastNet = { at: Date.now(), send, recv };
    const mac = Object.values(os.networkInterfaces()).flat().find(i => !i.internal)?.mac;
    return { mac, totalSendBytes: send, totalRecvBytes: recv, currentSendBytes: current[0], currentRecvBytes: current[1], updateTime: time };
}

function systemInfo() {
    const time = now();
    const cores = os.availableParallelism();
    const memTotal = os.totalmem(), memFree = os.freemem();
    const disk = fs.statfsSync('/');
    const diskTotal = disk.blocks * disk.bsize, diskFree = disk.bavail * disk.bsize;
    return {
        systemType: os.type(), architecture: os.arch(), osName: `${os.type()} ${os.release()}`,
        frameworkVersion: `Node.js ${process.version}`, cpuCores: cores,
        cpuLoad: Math.min(100, Math.round(os.loadavg()[0] / cores * 10000) / 100),
        memoryInfo: { total: memTotal, used: memTotal - memFree, free: memFree, freePercent: Math.round(memFree * 100 / memTotal), updateTime: time },
        netWorkStat: netStat(time),
        driveInfo: [{ name: '/', isReady: true, total: diskTotal, used: diskTotal - disk.bfree * disk.bsize, free: diskFree,
            freePercent: Math.round(diskFree * 10000 / diskTotal) / 100, updateTime: time }],
        updateTime: time,
    };
}

// 性能信息读取本机，一次应答只读一次（网络速率按两次读取之间的差值计算）
function serverInfo(s, performanceInfo = systemInfo()) {
    const { recordPath, isRunning, pid, ...config } = s;
    return { ...config, zlmediakitPid: isRunning ? pid : null, keepAliveTime: now(), isKeeperRunning: true,
        isMediaServerRunning: isRunning, useSsl: false, serverDateTime: now(), recordPathList: [{ path: recordPath }],
        performanceInfo };
}

function stopServer(s) {
    [...sessions.values()].filter(se => se.mediaServerId === s.mediaServerId).forEach(stopStream);
    s.isRunning = false;
}

// ---------- 视频通道与流
const channel = mainId => channels.get(mainId) || fail(-1002, `摄像头不存在:${mainId}`);
const PAGE_KEYS = ['pageIndex', 'pageSize', 'orderBy'];

// 精确字段与 *Like 模糊字段，同时传入时以模糊字段为准
function matches(c, query) {
    return Object.entries(query).every(([key, value]) => {
        if (PAGE_KEYS.includes(key) || value === null) return true;
        if (key.endsWith('Like')) return String(c[key.slice(0, -4)] ?? '').includes(value);
        return `${key}Like` in query || String(c[key]) === String(value);
    });
}

function openStream(s, c) {
    const ip = s.ipV4Address, app = c.app || 'live', stream = c.mainId;
    return {
        mediaServerId: s.mediaServerId, mediaServerIp: ip, streamIp: c.ipV4Address, streamTcpId: null, params: '',
        rptPort: null, streamPort: null, startTime: now(), vhost: c.vhost, app, stream, ssrc: null,
        isRecorded: Boolean(c.autoRecord), pushSocketType: c.rtpWithTcp ? 'TCP' : 'UDP',
        playUrl: [`rtsp://${ip}:${s.rtspPort}/${app}/${stream}`, `rtmp://${ip}:${s.rtmpPort}/${app}/${stream}`,
            `http://${ip}:${s.httpPort}/${app}/${stream}.live.flv`, `http://${ip}:${s.httpPort}/${app}/${stream}/hls.m3u8`],
        playerList: [],
    };
}

// 关闭流；自动录制的摄像头生成一个覆盖在线时段的录像文件
function stopStream(se) {
    sessions.delete(se.stream);
    const c = channels.get(se.stream);
    if (!c || !c.autoRecord) return;
    const s = servers.get(se.mediaServerId), id = seq++, endTime = now();
    const file = `/${se.app}/${se.stream}/${se.startTime.slice(0, 10)}/${id}.mp4`;
    recordFiles.set(id, { id, mediaServerId: s.mediaServerId, mainId: se.stream, startTime: se.startTime, endTime,
        duration: seconds(se.startTime, endTime), videoPath: s.recordPath + file,
        downloadUrl: `http://${s.ipV4Address}:${s.httpPort}/record${file}`, deleted: false });
}

// ---------- 录制计划与录像文件
const plan = name => plans.get(name) || fail(-1003, `录制计划不存在:${name}`);
const savePlan = (body, id) => ({ ...body, id,
    timeRangeList: (body.timeRangeList || []).map(r => ({ ...r, id: seq++, recordPlanId: id })) });
const recordFile = id => recordFiles.get(Number(id)) || fail(-1004, `录像文件不存在:${id}`);

// 逐个处理录像文件，返回没有找到的 id
function eachRecordFile(ids, action) {
    return { notDeletedIds: ids.filter(id => {
        const f = recordFiles.get(id);
        if (f) action(f);
        return !f;
    }) };
}

// ---------- 裁剪合并任务
const TASK_DELAY_MS = 1500;
const task = (mediaServerId, taskId) => {
    const t = tasks.get(taskId);
    return t && t.mediaServerId === server(mediaServerId).mediaServerId ? t : fail(-1017, `裁剪合并任务不存在:${taskId}`);
};
const taskStatus = ({ mediaServerId, ...status }) => status;

// 替身不生成真实的视频：按 2Mbps 估算文件大小，完成后向 callbackUrl 推送结果
function finishTask(t, s, body, createdAt) {
    const files = t.cutMergeFileList;
    const from = body.startTime > files[0].startTime ? body.startTime : files[0].startTime;
    const to = body.endTime < files[files.length - 1].endTime ? body.endTime : files[files.length - 1].endTime;
    const duration = Math.max(seconds(from, to), 0);
    const filePath = `${s.recordPath}/cutMergeFile/${t.taskId}.mp4`;
    cutFiles.add(filePath);
    Object.assign(t, { taskStatus: 'Closed', processPercentage: 100,
        playUrl: `http://${s.ipV4Address}:${s.httpPort}/record/cutMergeFile/${t.taskId}.mp4` });
    if (!t.callbakUrl) return;
    const result = JSON.stringify({ task: taskStatus(t), duration, uri: t.playUrl, fileSize: duration * 250000,
        filePath, status: t.taskStatus, timeConsuming: Date.now() - createdAt });
    const req = http.request(t.callbakUrl, { method: 'POST', headers: { 'Content-Type': 'application/json' } },
        res => res.resume());
    req.on('error', e => console.error(`回调失败 ${t.callbakUrl}: ${e.message}`));
    req.end(result);
}

const routes = {
    '/MediaServer/GetMediaServerList': () => {
        const performanceInfo = systemInfo();
        return [...servers.values()].map(s => serverInfo(s, performanceInfo));
    },
    '/MediaServer/GetMediaServerByMediaServerId': q => serverInfo(server(q.mediaServerId)),
    '/AKStreamKeeper/KeeperHealth': q => Boolean(server(q.mediaServerId)),
    '/AKStreamKeeper/CheckMediaServerRunning': q => runStatus(server(q.mediaServerId)),
    '/AKStreamKeeper/StartMediaServer': q => {
        const s = server(q.mediaServerId);
        if (!s.isRunning) Object.assign(s, { isRunning: true, pid: nextPid() });
        return runStatus(s);
    },
    '/AKStreamKeeper/ShutdownMediaServer': q => {
        stopServer(server(q.mediaServerId));
        return true;
    },
    '/AKStreamKeeper/RestartMediaServer': q => {
        const s = server(q.mediaServerId);
        stopServer(s);
        Object.assign(s, { isRunning: true, pid: nextPid() });
        return runStatus(s);
    },
    '/SystemApi/GetSystemPerformanceInfo': () => systemInfo(),

    '/MediaServer/AddVideoChannel': (q, b) => {
        server(b.mediaServerId);
        if (!b.mainId) fail(-1005, 'mainId不能为空');
        if (channels.has(b.mainId)) fail(-1006, `摄像头已存在:${b.mainId}`);
        const time = now();
        const c = { ...b, id: seq++, enabled: b.enabled !== false, createTime: time, updateTime: time };
        channels.set(c.mainId, c);
        return c;
    },
    '/MediaServer/ActiveVideoChannel': (q, b) => {
        const c = channel(q.mainId);
        if (c.enabled) fail(-1007, `摄像头已激活:${q.mainId}`);
        server(b.mediaServerId);
        return Object.assign(c, b, { enabled: true, updateTime: now() });
    },
    '/MediaServer/ModifyVideoChannel': (q, b) => {
        const c = channel(q.mainId);
        server(b.mediaServerId || c.mediaServerId);
        return Object.assign(c, b, { id: c.id, mainId: c.mainId, createTime: c.createTime, updateTime: now() });
    },
    '/MediaServer/DeleteVideoChannel': q => {
        channel(q.mainId);
        sessions.delete(q.mainId);
        return channels.delete(q.mainId);
    },
    '/MediaServer/GetVideoChannelList': (q, b) =>
        paged([...channels.values()].filter(c => c.enabled && matches(c, b)), b, 'videoChannelList'),
    '/MediaServer/GetWaitForActiveVideoChannelList': (q, b) =>
        paged([...channels.values()].filter(c => !c.enabled), b, 'videoChannelList'),

    '/MediaServer/StreamLive': q => {
        const s = server(q.mediaServerId), c = channel(q.mainId);
        if (!c.enabled) fail(-1008, `摄像头未激活:${c.mainId}`);
        if (c.mediaServerId !== s.mediaServerId) fail(-1009, `摄像头不属于流媒体服务:${s.mediaServerId}`);
        if (!s.isRunning) fail(-1010, `流媒体服务未运行:${s.mediaServerId}`);
        if (!sessions.has(c.mainId)) sessions.set(c.mainId, openStream(s, c));
        return sessions.get(c.mainId);
    },
    '/MediaServer/StreamStop': q => {
        const se = sessions.get(q.mainId);
        if (!se || se.mediaServerId !== server(q.mediaServerId).mediaServerId) fail(-1011, `摄像头没有在线的流:${q.mainId}`);
        stopStream(se);
        return true;
    },
    '/MediaServer/GetOnlineStreamInfoList': (q, b) => paged([...sessions.values()]
        .map(se => ({ ...channels.get(se.stream), mediaServerStreamInfo: se }))
        .filter(c => (!b.mediaServerId || c.mediaServerId === b.mediaServerId) && (!b.mainId || c.mainId === b.mainId)
            && (!b.videoChannelIp || c.ipV4Address === b.videoChannelIp)), b, 'videoChannelMediaInfo'),

    '/RecordPlan/CreateRecordPlan': (q, b) => {
        if (!b.name) fail(-1012, '录制计划名称不能为空');
        if (plans.has(b.name)) fail(-1013, `录制计划已存在:${b.name}`);
        plans.set(b.name, savePlan(b, seq++));
        return true;
    },
    '/RecordPlan/GetRecordPlanList': q => [...plans.values()].filter(p => !q.name || p.name === q.name),
    '/RecordPlan/SetRecordPlanByName': (q, b) => {
        const p = plan(q.name), name = b.name || p.name;
        if (name !== p.name && plans.has(name)) fail(-1013, `录制计划已存在:${name}`);
        plans.delete(p.name);
        plans.set(name, savePlan({ ...b, name }, p.id));
        return true;
    },
    '/RecordPlan/OnOrOffRecordPlanByName': q => {
        plan(q.name).enable = q.enable === 'true';
        return true;
    },
    '/RecordPlan/DeleteRecordPlanByName': q => plans.delete(plan(q.name).name),

    '/MediaServer/GetRecordFileList': (q, b) => paged([...recordFiles.values()].filter(f =>
        (!b.mediaServerId || f.mediaServerId === b.mediaServerId) && (!b.mainId || f.mainId === b.mainId)
        && (!b.startTime || f.endTime >= b.startTime) && (!b.endTime || f.startTime <= b.endTime)), b, 'recordFileList'),
    '/MediaServer/SoftDeleteRecordFile': q => (recordFile(q.dbId).deleted = true),
    '/MediaServer/RestoreSoftDeleteRecordFile': q => {
        const f = recordFile(q.dbId);
        if (!f.deleted) fail(-1014, `录像文件未被软删除:${f.id}`);
        f.deleted = false;
        return true;
    },
    '/MediaServer/DeleteRecordFile': q => recordFiles.delete(recordFile(q.dbId).id),
    '/MediaServer/SoftDeleteRecordFileList': (q, ids) => eachRecordFile(ids, f => { f.deleted = true; }),
    '/MediaServer/DeleteRecordFileList': (q, ids) => eachRecordFile(ids, f => { recordFiles.delete(f.id); }),

    '/MediaServer/CutOrMergeVideoFile': (q, b) => {
        const s = server(b.mediaServerId);
        const files = [...recordFiles.values()].filter(f => !f.deleted && f.mediaServerId === s.mediaServerId
            && f.mainId === b.mainId && f.endTime >= b.startTime && f.startTime <= b.endTime);
        if (!files.length) fail(-1018, `该时间段内没有录像文件:${b.mainId}`);
        const t = { mediaServerId: s.mediaServerId, taskId: crypto.randomUUID(), callbakUrl: b.callbackUrl, createTime: now(),
            taskStatus: 'Create', processPercentage: 0, playUrl: null, cutMergeFileList: files };
        tasks.set(t.taskId, t);
        const createdAt = Date.now();
        setTimeout(() => finishTask(t, s, b, createdAt), TASK_DELAY_MS);
        return { task: taskStatus(t) };
    },
    '/MediaServer/GetMergeTaskStatus': q => taskStatus(task(q.mediaServerId, q.taskId)),
    '/MediaServer/GetBacklogTaskList': q => ({ cutMergeTaskStatusResponseList: [...tasks.values()]
        .filter(t => t.mediaServerId === server(q.mediaServerId).mediaServerId && t.taskStatus !== 'Closed').map(taskStatus) }),
    '/AKStreamKeeper/DeleteFileList': (q, paths) => {
        const s = server(q.mediaServerId);
        return { notDeletedFiles: paths.filter(p => !(p.startsWith(s.recordPath) && cutFiles.delete(p))) };
    },
};

http.createServer((req, res) => {
    let data = '';
    req.on('data', chunk => { data += chunk; });
    req.on('end', () => {
        const url = new URL(req.url, 'http://localhost');
        const send = (status, body) => {
            res.writeHead(status, { 'Content-Type': 'application/json; charset=utf-8' });
            res.end(JSON.stringify(body));
        };
        try {
            if (req.headers.accesskey !== ACCESS_KEY) fail(-1000, 'AccessKey验证失败');
            const route = routes[url.pathname] || fail(-1015, `接口不存在:${url.pathname}`);
            send(200, route(Object.fromEntries(url.searchParams), data ? JSON.parse(data) : {}));
        } catch (e) {
            send(400, { Code: e.code || -1016, Message: e.message });
        }
    });
}).listen(PORT, '127.0.0.1', () => console.log(`AKStream stand-in listening on 127.0.0.1:${PORT}`));
